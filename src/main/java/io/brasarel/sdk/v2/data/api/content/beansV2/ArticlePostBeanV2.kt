/*
 * Describes an article post as received in JSON and maps each JSON key to a property through
 * Jackson annotations. It implements PostBeanV2, so it takes the shared post fields. It also adds
 * the article's source, title, abstract, link, image and display style. The nested StyleBeanv2 and
 * its enum turn the style strings into typed values.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import io.brasarel.sdk.v2.data.api.content.beansV2.media.ImageBean
import java.util.Date

/**
 * Fields in the JSON that are not declared here are skipped instead of failing the read, and the
 * using = None setting applies Jackson's standard bean deserializer to this class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(using = JsonDeserializer.None::class)
data class ArticlePostBeanV2(
    @JsonProperty("id") override val id: Long,
    @JsonProperty("storyId") override val storyId: Long = -1,
    @JsonProperty("mixSourceName") override val storyName: String = "",
    @JsonProperty("headline") override val healine: String? = null,
    @JsonProperty("position") override val position: Int = 0,
    @JsonProperty("options") override val options: PostOptionsBeanV2,
    @JsonProperty("reactions") override val reactions:  ReactionsBeanV2,
    @JsonProperty("author") override val author: AuthorBeanv2?,
    @JsonProperty("commentsCount") override val commentsCount: Int,
    @JsonProperty("published") override val published: Boolean,
    @JsonProperty("created") override val created: Date,
    @JsonProperty("updated") override val updated: Date,
    @JsonProperty("postedTime") override val postedTime: Date,
    @JsonProperty("comments") override val comments: List<PostCommentBean>?,
    @JsonProperty("sourceName") val sourse: String = "",
    @JsonProperty("title") val title: String = "",
    @JsonProperty("abstract") val abstract: String? = "",
    @JsonProperty("url") val url: String = "",
    @JsonProperty("image") val image: ImageBean?,
    @JsonProperty("styles") val styles: StyleBeanv2
) : PostBeanV2 {

    /**
     * Also skips unknown keys, so new style options do not break reading the whole post.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class StyleBeanv2(
        @JsonProperty("showAuthor") val showAuthor: Boolean,
        @JsonProperty("teaserStyle") val teaserStyle: Style

    ) {
        enum class Style {
            @JsonProperty("big_without_text") Big,
            /**
             * The JSON string standard maps to Default.
             */
            @JsonProperty("standard") Default,
            @JsonProperty("small_with_text") Small,
            @JsonProperty("small_without_text") SmallNoText
        }
    }
}
