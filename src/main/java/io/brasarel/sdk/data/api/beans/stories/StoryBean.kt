/*
 * Models a story read from JSON: identity, texts, image, publication state, timestamps, placement
 * and visibility flags, author, and the posts it contains. Jackson builds it through the annotated
 * constructor, and the nested Status enum and Owner class decode their own parts.
 */
package io.brasarel.sdk.data.api.beans.stories

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import io.brasarel.sdk.data.api.beans.media.ImageBean
import io.brasarel.sdk.data.api.beans.posts.common.PostBean
import java.util.Date

/**
 * Keys not listed below are skipped instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class StoryBean(
        @JsonProperty("id") val id: Long,
        @JsonProperty("channelId") val channelId: Long?,
        @JsonProperty("title") val title: String?,
        @JsonProperty("subtitle") val subtitle: String?,
        @JsonProperty("image") val image: ImageBean?,
        @JsonProperty("status") val status: Status?,
        @JsonProperty("created") val created: Date?,
        @JsonProperty("updated") val updated: Date?,
        @JsonProperty("position") val position: Int?,
        @JsonProperty("includeInNewsFeed") val includeInNewsFeed: Boolean?,
        @JsonProperty("includeInMixTab") val includeInMixTab: Boolean?,
        @JsonProperty("readOnly") val readOnly: Boolean?,
        @JsonProperty("allowAccessToEditorLimited") val allowAccessToEditorLimited: Boolean?,
        @JsonProperty("author") val author: Owner?,
        @JsonProperty("items") val items: List<PostBean>?
) {
    /**
     * Maps the lowercase JSON strings published and unpublished onto the two constants.
     */
    enum class Status {
        @JsonProperty("published")
        Published,
        @JsonProperty("unpublished")
        Unpublished
    }

    /**
     * Every author field is nullable and unknown keys are ignored, so a partial author object
     * still decodes.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Owner(
            @JsonProperty("id") val id: Long?,
            @JsonProperty("name") val name: String?,
            @JsonProperty("email") val email: String?,
            @JsonProperty("image") val image: ImageBean?
    )
}
