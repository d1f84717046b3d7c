/*
 * Declares video post content: nullable text and image fields plus a required video.
 */
package io.brasarel.sdk.v2.data.api.content.beans.posts

import io.brasarel.sdk.v2.data.api.content.beans.media.ImageBean
import io.brasarel.sdk.v2.data.api.content.beans.media.VideoBean

interface IMediaVideoPost {

    /**
     * Only video is non-null, so implementers must always supply it.
     */
    val headline: String?
    val source: String?
    val caption: String?
    val heading: String?
    val text: String?
    val image: ImageBean?
    val video: VideoBean
}
