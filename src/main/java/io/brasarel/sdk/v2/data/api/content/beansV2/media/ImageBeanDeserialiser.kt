/*
 * Turns one JSON object into an ImageBean by reading it as a tree and then choosing between two
 * shapes by key name: an object that has "statusCopyrightId" binds to ImgV2, and any other object
 * binds to Imgv1. Both nested classes have the same defaults, ignore unknown keys and pass every
 * field unchanged to ImageBean. They differ only in which JSON key fills statusCopyright.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2.media

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

class ImageBeanDeserialiser: JsonDeserializer<ImageBean>() {

    override fun deserialize(jp: JsonParser, ctx: DeserializationContext): ImageBean {
        val node = jp.codec.readTree<JsonNode>(jp)
        // The key's presence alone decides the shape. For example,
        // {"id":5,"statusCopyrightId":3,...} and {"id":5,"statusCopyright":3,...} both end with
        // statusCopyright 3, while an object with neither key gets the default of 1.
        return if(node.has("statusCopyrightId")) {
            jp.codec.treeToValue(node, ImgV2::class.java).toImageBean()
        } else {
            jp.codec.treeToValue(node, Imgv1::class.java).toImageBean()
        }
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Imgv1(
            @JsonProperty("id") val id: Long,
            @JsonProperty("statusCopyright") val statusCopyright: Int = 1,
            @JsonProperty("rightholder") val rightholder: String? = null,
            @JsonProperty("status") val status: ImageBean.Status,
            @JsonProperty("thumb") val thumb: String? = null,
            @JsonProperty("url") val url: String? = null,
            @JsonProperty("width") val width: Int = 0,
            @JsonProperty("height") val height: Int = 0
    ) {

        fun toImageBean() = ImageBean(id = id, statusCopyright = statusCopyright, rightholder = rightholder, status = status, thumb = thumb, url = url, width = width, height = height)
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ImgV2(
            @JsonProperty("id") val id: Long,
            @JsonProperty("statusCopyrightId") val statusCopyright: Int = 1,
            @JsonProperty("rightholder") val rightholder: String? = null,
            @JsonProperty("status") val status: ImageBean.Status,
            @JsonProperty("thumb") val thumb: String? = null,
            @JsonProperty("url") val url: String? = null,
            @JsonProperty("width") val width: Int = 0,
            @JsonProperty("height") val height: Int = 0
    ) {

        fun toImageBean() = ImageBean(id = id, statusCopyright = statusCopyright, rightholder = rightholder, status = status, thumb = thumb, url = url, width = width, height = height)
    }
}
