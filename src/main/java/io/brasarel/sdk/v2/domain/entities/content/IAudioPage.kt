/*
 * A gallery page that must hold audio; its image is optional.
 */
package io.brasarel.sdk.v2.domain.entities.content

import io.brasarel.sdk.v2.domain.entities.media.AudioEntity
import io.brasarel.sdk.v2.domain.entities.media.ImageEntity

interface IAudioPage : IPage {
    val audio: AudioEntity
    val image: ImageEntity?
}
