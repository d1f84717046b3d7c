/*
 * Describes an image post as Jackson reads it from JSON: the fields shared with other posts
 * override PostBeanV2, while text, caption, image, gallery and styles belong only to this kind.
 * Several Kotlin names differ from their JSON keys (storyName comes from "mixSourceName", caption
 * from "title", abstract from "subHeadline"), so the JsonProperty value decides which key is read.
 * The nested StyleBeanv2 carries this post's display flags.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import io.brasarel.sdk.v2.data.api.content.beansV2.media.GalleryItem
import io.brasarel.sdk.v2.data.api.content.beansV2.media.ImageBean
import java.util.Date

/**
 * JsonDeserializer.None makes Jackson use its standard bean deserializer for this class, so a
 * custom deserializer declared on a supertype is not applied here.
 */
@JsonDeserialize(using = JsonDeserializer.None::class)
public data class ImagePostBeanV2(
    @JsonProperty("id") override val id: Long,
    @JsonProperty("storyId") override val storyId: Long = -1L,
    @JsonProperty("mixSourceName") override val storyName: String = "",
    @JsonProperty("headline") override val healine: String? = null,
    @JsonProperty("position") override val position: Int = 0,
    @JsonProperty("options") override val options:  PostOptionsBeanV2,
    @JsonProperty("reactions") override val reactions :ReactionsBeanV2,
    @JsonProperty("author") override val author : AuthorBeanv2?,
    @JsonProperty("commentsCount") override val commentsCount : Int,
    @JsonProperty("published") override val published : Boolean,
    @JsonProperty("created") override val created: Date,
    @JsonProperty("updated") override val updated: Date,
    @JsonProperty("postedTime") override val postedTime: Date,
    @JsonProperty("comments") override val comments: List<PostCommentBean>?,

    @JsonProperty("sourceName") val sourse : String? = "",

    @JsonProperty("text") val text : String? = "",
    @JsonProperty("title") val caption : String? = "",
    @JsonProperty("subHeadline") val abstract : String? = "",
    @JsonProperty("image") val image : ImageBean?,
    @JsonProperty("gallery") val gallery :List<GalleryItem>,
    @JsonProperty("styles") val styles : StyleBeanv2)
   :PostBeanV2 {
    /**
     * Unknown keys inside "styles" are skipped, so only showAuthor is read. The outer class has no
     * such setting, so unknown top-level keys follow the mapper's configuration.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public data class StyleBeanv2(
        @JsonProperty("showAuthor") val showAuthor: Boolean)
}
