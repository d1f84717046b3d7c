/*
 * Read-only article fields; every one, style included, may be null.
 */
package io.brasarel.sdk.v2.domain.entities.content

import io.brasarel.sdk.v2.domain.entities.media.ImageEntity

interface IArticleEntity {
    val abstract: String?
    val title: String?
    val url: String?
    val image: ImageEntity?
    val source: String?
    val headline: String?
    val style: ArticleStyle?
}
