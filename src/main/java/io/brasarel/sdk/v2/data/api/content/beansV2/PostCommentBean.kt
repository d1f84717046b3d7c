/*
 * Maps one comment from JSON, together with its nested reaction tally and author. Some Kotlin
 * names differ from their keys, such as text for content and replies for repliesCount. Unknown
 * keys are skipped at each level.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import io.brasarel.sdk.v2.data.api.content.beansV2.media.ImageBean
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
data class PostCommentBean(
    @JsonProperty("id") val id : Long,
    @JsonProperty("parentId") val parentId : Long?,
    @JsonProperty("itemId") val itemId : Long,
    @JsonProperty("storyId") val storyId : Long,
    @JsonProperty("content") val text : String,
    @JsonProperty("createdAt") val createdAt: Date,
    @JsonProperty("updatedAt") val updatedAt: Date,
    @JsonProperty("reactions") val reactions: Reactions,
    @JsonProperty("author") val author: Author,
    @JsonProperty("repliesCount") val replies: Int
){


    /**
     * Comment-level tally holding only the like count, with the myReaction value kept as plain
     * text rather than the enum used by ReactionsBeanV2.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Reactions(
        @JsonProperty("like") val like : Int,
        @JsonProperty("myReaction") val own : String?
    )

    /**
     * Comment author; only avatar may be null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Author(
        @JsonProperty("id") val id : Long,
        @JsonProperty("name") val name : String,
        @JsonProperty("email") val email : String,
        @JsonProperty("avatar") val avatar : ImageBean?
    )
}
