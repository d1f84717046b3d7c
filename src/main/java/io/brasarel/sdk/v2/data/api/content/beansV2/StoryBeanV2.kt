/*
 * Describes a story as Jackson reads it from JSON: the story's own fields, an optional cover image
 * and author, and its list of posts. Each property is bound to the JSON key named in its
 * annotation, and the nested status enum and author type are read the same way.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import io.brasarel.sdk.v2.data.api.content.beansV2.media.ImageBean
import java.util.Date

/**
 * Extra JSON keys are skipped rather than failing the read; image and author are the only nullable
 * references here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class StoryBeanV2(

    @JsonProperty("id")
    val id: Long,

    @JsonProperty("title")
    val title: String,

    @JsonProperty("subtitle")
    val subtitle: String,

    @JsonProperty("status")
    val status: Status,

    @JsonProperty("created")
    val created: Date,

    @JsonProperty("updated")
    val updated: Date,

    @JsonProperty("position")
    val position: Int,

    @JsonProperty("channelId")
    val channelId: Long,

    @JsonProperty("readOnly")
    val readOnly: Boolean,

    @JsonProperty("includeInNewsFeed")
    val includeInNewsFeed: Boolean,

    @JsonProperty("includeInMixTab")
    val includeInMixTab: Boolean,

    @JsonProperty("allowAccessToEditorLimited")
    val allowAccessToEditorLimited: Boolean,

    @JsonProperty("itemsNum")
    val itemsNum: String,

    @JsonProperty("image")
    val image: ImageBean?,

    @JsonProperty("author")
    val author: AuthorBean?,

    @JsonProperty("items")
    val items: List<PostBeanV2>

) {

    /**
     * Under Jackson's default settings, a status string other than the two listed keys fails
     * deserialization.
     */
    enum class Status {
        /**
         * The lowercase JSON value "published" maps to this constant.
         */
        @JsonProperty("published")
        Published,

        @JsonProperty("unpublished")
        Unpublished,
    }

    /**
     * Also skips unknown keys, so extra author fields from the server are ignored.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class AuthorBean(

        @JsonProperty("id")
        val id: Long,

        @JsonProperty("name")
        val name: String,

        @JsonProperty("image")
        val image: ImageBean?
    )

}
