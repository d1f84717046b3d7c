package io.brasarel.sdk.v2.data.api.content.beansV2.media

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

class VideoBeanDeserialiser : JsonDeserializer<VideoBean>() {

    // Payloads carrying "statusCopyrightId" use the V2 layout, all others the V1 layout
    override fun deserialize(jp: JsonParser, ctx: DeserializationContext): VideoBean {
        // Reading the whole tree first lets the key check look ahead before any field is bound,
        // since the parser itself can only be read once.
        val tree = jp.codec.readTree<JsonNode>(jp)
        return if (tree.has("statusCopyrightId")) {
            jp.codec.treeToValue(tree, VideoV2::class.java).toVideoBean()
        } else {
            jp.codec.treeToValue(tree, VideoV1::class.java).toVideoBean()
        }
    }

    /**
     * Only id and status lack Kotlin default values here; statusCopyright defaults to 1, and width
     * and height default to 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class VideoV1(
        @JsonProperty("id") val id: Long,
        @JsonProperty("statusCopyright") val statusCopyright: Int = 1,
        @JsonProperty("rightholder") val rightholder: String? = null,
        @JsonProperty("status") val status: VideoBean.Status,
        @JsonProperty("thumb") val thumb: String? = null,
        @JsonProperty("originalThumb") val originalThumb: String? = null,
        @JsonProperty("url") val url: String? = null,
        @JsonProperty("width") val width: Int = 0,
        @JsonProperty("height") val height: Int = 0,
        @JsonProperty("fileName") val fileName: String? = null
    ) {
        fun toVideoBean() = VideoBean(
            id, statusCopyright, rightholder, status, thumb,
            originalThumb, url, width, height, fileName
        )
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class VideoV2(
        @JsonProperty("id") val id: Long,
        @JsonProperty("statusCopyrightId") val statusCopyright: Int = 1,
        @JsonProperty("rightholder") val rightholder: String? = null,
        @JsonProperty("status") val status: VideoBean.Status,
        @JsonProperty("thumb") val thumb: String? = null,
        @JsonProperty("originalThumb") val originalThumb: String? = null,
        @JsonProperty("url") val url: String? = null,
        @JsonProperty("width") val width: Int = 0,
        @JsonProperty("height") val height: Int = 0,
        @JsonProperty("fileName") val fileName: String? = null
    ) {
        fun toVideoBean() = VideoBean(
            id, statusCopyright, rightholder, status, thumb,
            originalThumb, url, width, height, fileName
        )
    }
}
