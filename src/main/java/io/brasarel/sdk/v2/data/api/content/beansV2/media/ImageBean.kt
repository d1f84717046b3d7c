/*
 * Holds the metadata of one image: processing status, thumbnail and full addresses, size and
 * rights fields.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2.media

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

/**
 * Reading goes through ImageBeanDeserialiser instead of the annotated constructor, so the
 * JsonProperty names here mainly shape writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(using = ImageBeanDeserialiser::class)
data class ImageBean(
    @JsonProperty("id")
    val id: Long,
    @JsonProperty("statusCopyright")
    val statusCopyright: Int = 1,
    @JsonProperty("rightholder")
    val rightholder: String? = null,
    @JsonProperty("status")
    val status: Status,
    @JsonProperty("thumb")
    val thumb: String? = null,
    @JsonProperty("url")
    val url: String? = null,
    @JsonProperty("width")
    val width: Int = 0,
    @JsonProperty("height")
    val height: Int = 0
) {
    /**
     * The lowercase wire names ok, processing and error map onto these constants.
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
