/*
 * Models one social quote post read from JSON by Jackson. It carries the fields shared by every
 * PostBeanV2 (ids, options, reactions, author, dates, comments) plus quote-specific fields, and a
 * nested style object. Several properties take different JSON keys from their Kotlin names, such
 * as mixSourceName into storyName and url into quoteUrl.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import io.brasarel.sdk.v2.data.api.content.beansV2.media.ImageBean
import java.util.Date

/**
 * JsonDeserializer.None asks Jackson for its standard property-by-property binding of this class,
 * so any custom deserializer declared for a supertype is not used here. The image and
 * quotePersonImage keys both bind to ImageBean.
 */
@JsonDeserialize(using = JsonDeserializer.None::class)
data class SocailPostBeanV2(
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

    @JsonProperty("url") val quoteUrl: String = "",
    @JsonProperty("quotePerson") val quotePersonName: String = "",
    @JsonProperty("quotePersonHandle") val quotePersonHandle: String = "",
    @JsonProperty("quotePersonImage") val quotePersonImage: ImageBean?,
    @JsonProperty("quoteSource") val quoteSource: String = "",
    @JsonProperty("quote") val quoteText: String? = "",
    @JsonProperty("image") val quoteImage: ImageBean?,
    @JsonProperty("quoteCreated") val quoteCreated: Date? = null,
    @JsonProperty("styles") val styles: StyleBeanv2
) : PostBeanV2 {
    /**
     * Unknown keys inside the styles object are skipped, so only showAuthor is read from it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class StyleBeanv2(
        @JsonProperty("showAuthor") val showAuthor: Boolean
    )
}
