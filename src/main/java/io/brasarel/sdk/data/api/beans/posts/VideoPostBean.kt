/*
 * Holds a video post's text, cover image and video file on top of the shared PostBean fields,
 * filled by Jackson from JSON. isProcessing reads the image and video statuses from here.
 */
package io.brasarel.sdk.data.api.beans.posts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import io.brasarel.sdk.data.api.beans.media.ImageBean
import io.brasarel.sdk.data.api.beans.media.VideoBean
import io.brasarel.sdk.data.api.beans.posts.common.PostBean

@JsonIgnoreProperties(ignoreUnknown = true)
class VideoPostBean internal constructor() : PostBean() {
    /**
     * The JSON key subHeadline is exposed as intro.
     */
    @JsonProperty("subHeadline")
    var intro: String? = null

    @JsonProperty("text")
    var text: String? = null

    @JsonProperty("sourceName")
    var sourceName: String? = null

    @JsonProperty("image")
    var image: ImageBean? = null

    @JsonProperty("video")
    var video: VideoBean? = null

    /**
     * The JSON key title is exposed as caption.
     */
    @JsonProperty("title")
    var caption: String? = null
}
