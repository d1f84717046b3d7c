/*
 * Holds the metadata of one audio file: its address, processing status, thumbnails, size, duration
 * and rights fields. Unknown JSON keys are ignored, so extra server fields do not stop it being
 * read.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2.media

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AudioBean(
    @JsonProperty("id")
    val id: Long,
    @JsonProperty("url")
    val url: String? = null,
    @JsonProperty("status")
    val status: Status = Status.Error,
    @JsonProperty("fileName")
    val fileName: String? = null,
    @JsonProperty("width")
    val width: Int = 0,
    @JsonProperty("height")
    val height: Int = 0,
    @JsonProperty("thumb")
    val thumb: String? = null,
    @JsonProperty("originalThumb")
    val originalThumb: String? = null,
    @JsonProperty("duration")
    val duration: Int = 0,
    @JsonProperty("statusCopyright")
    val statusCopyright: Int = 1,
    @JsonProperty("rightholder")
    val rightholder: String? = null
) {
    /**
     * The JsonProperty names map the lowercase wire values ok, processing and error to these
     * constants when reading and when writing.
     */
    enum class Status {
        @JsonProperty("ok")
        Ok,
        @JsonProperty("processing")
        Processing,
        @JsonProperty("error")
        Error
    }
}
