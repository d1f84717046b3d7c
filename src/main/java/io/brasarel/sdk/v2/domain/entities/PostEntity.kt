/*
 * Immutable model of a story post: its ids, dates, publish flag, nullable author, display options,
 * reaction tallies, comment list and content, with nested types for each part.
 */
package io.brasarel.sdk.v2.domain.entities

import java.util.Date

data class PostEntity(
    val id: Long,
    val storyId: Long,
    val storyName: String,
    val published: Boolean,
    val author: UserEntity?,
    val options: Options,
    val created: Date,
    val updated: Date,
    val posted: Date,
    val healine: String,
    val reactions: Reactions,
    val commentsCount: Int,
    val comments: List<Comment>,
    val content: ContentEntity,
) {
    enum class Reaction {
        Like,
        Love,
        Haha,
        Wow,
        Sad,
        Angry
    }

    /**
     * Each count defaults to zero, so callers can pass only nonzero counts; own has no default and
     * must always be given, possibly as null.
     */
    data class Reactions(
        val like: Int = 0,
        val love: Int = 0,
        val haha: Int = 0,
        val wow: Int = 0,
        val sad: Int = 0,
        val angry: Int = 0,
        val own: Reaction?
    )

    data class Options(
        val allowComment: Boolean,
        val showAuthor: Boolean,
    )

    /**
     * A null parentId marks a comment without a parent; replies is only a count.
     */
    data class Comment(
        val id: Long,
        val itemId: Long,
        val storyId: Long,
        val parentId: Long?,
        val text: String,
        val createdAt: Date,
        val updatedAt: Date,
        val likes: Int,
        val liked: Boolean,
        val author: UserEntity,
        val replies: Int
    )
}
