/*
 * Holds an audio post's text, cover image and audio file on top of the shared PostBean fields,
 * filled by Jackson from JSON. isProcessing reads the image and audio statuses from here.
 */
package io.brasarel.sdk.data.api.beans.posts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import io.brasarel.sdk.data.api.beans.media.AudioBean
import io.brasarel.sdk.data.api.beans.media.ImageBean
import io.brasarel.sdk.data.api.beans.posts.common.PostBean

@JsonIgnoreProperties(ignoreUnknown = true)
class AudioPostBean internal constructor() : PostBean() {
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

    @JsonProperty("audio")
    var audio: AudioBean? = null

    /**
     * The JSON key title is exposed as caption.
     */
    @JsonProperty("title")
    var caption: String? = null
}
