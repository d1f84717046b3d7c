/*
 * Mutable Jackson target for audio media JSON, in which every field is nullable and starts as
 * null, so absent keys stay null and unknown keys are ignored.
 */
package io.brasarel.sdk.data.api.beans.media

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class AudioBean {
    @JsonProperty("duration")
    var duration: Long? = null

    @JsonProperty("height")
    var height: Int? = null

    @JsonProperty("originalThumb")
    var originalThumb: String? = null

    @JsonProperty("rightholder")
    var rightholder: String? = null

    @JsonProperty("status")
    var status: Status? = null

    @JsonProperty("thumb")
    var thumb: String? = null

    @JsonProperty("url")
    var url: String? = null

    @JsonProperty("width")
    var width: Int? = null

    enum class Status {
        @JsonProperty("ok")
        Ok,
        
        @JsonProperty("error")
        Error,
        
        @JsonProperty("processing")
        Processing
    }
}
