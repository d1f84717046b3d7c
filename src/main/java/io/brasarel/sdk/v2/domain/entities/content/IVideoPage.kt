/*
 * A gallery page that must hold a video; its image is optional.
 */
package io.brasarel.sdk.v2.domain.entities.content

import io.brasarel.sdk.v2.domain.entities.media.ImageEntity
import io.brasarel.sdk.v2.domain.entities.media.VideoEntity

interface IVideoPage : IPage {
    val image: ImageEntity?
    val video: VideoEntity
}
