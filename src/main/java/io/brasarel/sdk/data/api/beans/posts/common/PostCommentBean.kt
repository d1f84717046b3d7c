/*
 * Holds one comment on a post as read from JSON, with nested reaction counts and author details;
 * unknown JSON fields are skipped at every level.
 */
package io.brasarel.sdk.data.api.beans.posts.common

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import io.brasarel.sdk.data.api.beans.media.ImageBean

import java.util.Date

/**
 * Some JSON keys differ from the property names: content fills text, and repliesCount fills
 * replies.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PostCommentBean (
    @JsonProperty("id") val id: Long,
    @JsonProperty("parentId") val parentId: Long?,
    @JsonProperty("itemId") val itemId: Long,
    @JsonProperty("storyId") val storyId: Long,
    @JsonProperty("content") val text: String,
    @JsonProperty("createdAt") val createdAt: Date,
    @JsonProperty("updatedAt") val updatedAt: Date,
    @JsonProperty("reactions") val reactions: Reactions,
    @JsonProperty("author") val author: Author,
    @JsonProperty("repliesCount") val replies: Int
) {

    /**
     * Carries the like count and, in own, the myReaction value, which may be null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Reactions (
        @JsonProperty("like") val like: Int,
        @JsonProperty("myReaction") val own: String?
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Author (
        @JsonProperty("id") val id: Long,
        @JsonProperty("name") val name: String,
        @JsonProperty("email") val email: String,
        @JsonProperty("avatar") val avatar: ImageBean?
    )
}
