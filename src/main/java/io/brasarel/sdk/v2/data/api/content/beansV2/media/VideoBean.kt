/*
 * Holds a video's metadata as read from JSON, and Jackson builds it through the
 * VideoBeanDeserialiser named in the annotation. Missing optional fields become null, width and
 * height become 0, and statusCopyright becomes 1. Unknown keys are ignored.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2.media

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(using = VideoBeanDeserialiser::class)
data class VideoBean(
        @JsonProperty("id") val id: Long,
        @JsonProperty("statusCopyright") val statusCopyright: Int = 1,
        @JsonProperty("rightholder") val rightholder: String? = null,
        @JsonProperty("status") val status: Status,
        @JsonProperty("thumb") val thumb: String? = null,
        @JsonProperty("originalThumb") val originalThumb: String? = null,
        @JsonProperty("url") val url: String? = null,
        @JsonProperty("width") val width: Int = 0,
        @JsonProperty("height") val height: Int = 0,
        @JsonProperty("fileName") val fileName: String? = null
) {
    /**
     * Maps the lowercase JSON strings ok, processing and error onto these three states.
     */
    enum class Status {
        @JsonProperty("ok") Ok,
        @JsonProperty("processing") Processing,
        @JsonProperty("error") Error
    }
}
