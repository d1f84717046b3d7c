/*
 * Declares the content of an audio post: optional text and image fields plus a required audio.
 */
package io.brasarel.sdk.v2.data.api.content.beans.posts

import io.brasarel.sdk.v2.data.api.content.beans.media.AudioBean
import io.brasarel.sdk.v2.data.api.content.beans.media.ImageBean

interface IMediaAudioPost {

    /**
     * These text and image fields match IMediaVideoPost member for member.
     */
    val headline: String?
    val source: String?
    val caption: String?
    val heading: String?
    val text: String?
    val image: ImageBean?
    val audio: AudioBean
}
