/*
 * Holds an in-app message payload mapped by Jackson. It has top-level fields plus an optional
 * image and optional primary and secondary actions, each a nested data class. Unknown JSON
 * properties are ignored only on the outer class. The nested classes do not carry that annotation,
 * so unknown fields inside them follow the mapper's own setting.
 */
package io.brasarel.iam.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
data class InAppMessageBean(
    @JsonProperty("id") val id: Long,
    @JsonProperty("created") val createdTime: Date,
    @JsonProperty("delivery") val deliveryTime: Date,
    @JsonProperty("expire") val exprireTime: Date?,
    @JsonProperty("layout") val layout: String,
    @JsonProperty("bgColor") val backgroundColor: String,
    @JsonProperty("textColor") val textColor: String,
    @JsonProperty("title") val title: String,
    @JsonProperty("intro") val message: String,
    @JsonProperty("image") val image: Image?,
    @JsonProperty("primary") val primaryAction: Action?,
    @JsonProperty("secondary") val secondaryAction: Action?
) {
    data class Image(
        @JsonProperty("width") val width: Int,
        @JsonProperty("height") val height: Int,
        @JsonProperty("url") val url: String
    )

    data class Action(
        @JsonProperty("text") val text: String,
        @JsonProperty("action") val action: String,
        @JsonProperty("bgColor") val backgroundColor: String,
        @JsonProperty("textColor") val textColor: String
    )
}
