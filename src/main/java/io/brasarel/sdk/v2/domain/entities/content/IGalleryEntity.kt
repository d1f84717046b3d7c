/*
 * Read-only gallery contract: a GalleryType, optional texts and image, and a non-null list of
 * pages.
 */
package io.brasarel.sdk.v2.domain.entities.content

import io.brasarel.sdk.v2.domain.entities.media.ImageEntity

interface IGalleryEntity {
    val type: GalleryType
    val headline: String?
    val source: String?
    val caption: String?
    val heading: String?
    val image: ImageEntity?
    val text: String?
    val data: List<IPage>
}
