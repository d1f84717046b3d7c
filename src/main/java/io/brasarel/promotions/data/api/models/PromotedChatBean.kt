/*
 * Models one promoted chat as Jackson reads it from the promotions reply, including an optional
 * nested image.
 */
package io.brasarel.promotions.data.api.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/**
 * Keys in the JSON that this class lacks are ignored instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PromotedChatBean(
    @JsonProperty("chatId")
    val chatId: Long,
    @JsonProperty("name")
    val name: String,
    @JsonProperty("type")
    val type: String,
    @JsonProperty("accessType")
    val accessType: String,
    @JsonProperty("image")
    val image: Image?,
    @JsonProperty("created")
    val created: Date,
    @JsonProperty("updated")
    val updated: Date
) {
    /**
     * Both the image and its url may be null, so callers check each one.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Image(
        @JsonProperty("url")
        val url: String?
    )
}
