/*
 * Mutable Jackson target for video media JSON, shaped like AudioBean but without duration, in
 * which every field is nullable, starts as null and ignores unknown keys.
 */
package io.brasarel.sdk.data.api.beans.media

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class VideoBean {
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
