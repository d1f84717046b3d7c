/*
 * Image page whose image is nullable, though implementers may require it.
 */
package io.brasarel.sdk.v2.domain.entities.content

import io.brasarel.sdk.v2.domain.entities.media.ImageEntity

interface IImagePage: IPage {
    val image: ImageEntity?
}
