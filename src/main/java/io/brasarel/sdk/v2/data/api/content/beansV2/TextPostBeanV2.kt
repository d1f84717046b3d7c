/*
 * Holds one text post read from JSON by Jackson and exposes it through the PostBeanV2 interface.
 * Each property takes the JSON key named in its @JsonProperty, which can differ from the property
 * name: "mixSourceName" fills storyName, "sourceName" fills sourse and "subHeadline" fills
 * abstract. The nested styles object is read into StyleBeanv2.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.util.Date

/**
 * JsonDeserializer.None makes Jackson use its standard bean deserialization for this class, even
 * if a supertype names a custom deserializer.
 */
@JsonDeserialize(using = JsonDeserializer.None::class)
internal data class TextPostBeanV2(
        @JsonProperty("id") override val id: Long,
        @JsonProperty("storyId") override val storyId: Long = -1,
        @JsonProperty("mixSourceName") override val storyName: String = "",
        @JsonProperty("headline") override val healine: String? = null,
        @JsonProperty("position") override val position: Int = 0,
        @JsonProperty("options") override val options: PostOptionsBeanV2,
        @JsonProperty("reactions") override val reactions: ReactionsBeanV2,
        @JsonProperty("author") override val author: AuthorBeanv2?,
        @JsonProperty("commentsCount") override val commentsCount: Int,
        @JsonProperty("published") override val published: Boolean,
        @JsonProperty("created") override val created: Date,
        @JsonProperty("updated") override val updated: Date,
        @JsonProperty("postedTime") override val postedTime: Date,
        @JsonProperty("comments") override val comments: List<PostCommentBean>?,

        @JsonProperty("sourceName") val sourse: String? = "",
        @JsonProperty("text") val text: String = "",
        @JsonProperty("subHeadline") val abstract: String? = "",
        @JsonProperty("styles") val styles: StyleBeanv2

) : PostBeanV2 {
    /**
     * Any keys in the styles object other than showAuthor are skipped instead of failing the read.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class StyleBeanv2(
            @JsonProperty("showAuthor") val showAuthor: Boolean
    )
}
