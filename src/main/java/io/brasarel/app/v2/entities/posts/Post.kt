/*
 * Immutable model of a story post, holding its publication flags, dates, reaction tallies and
 * comments, with nested types for display options, per-kind reaction counts and comment entries.
 */
package io.brasarel.app.v2.entities.posts

import io.brasarel.app.v2.entities.User
import java.util.Date

data class Post(
    val id: Long,
    val storyId: Long,
    val storyName: String,
    val published: Boolean,
    val author: User?,
    val options: Options,
    val created: Date,
    val updated: Date,
    val posted: Date,
    val headline: String,
    val reactions: Reactions,
    val commentsCount: Int,
    val content: Content,
    val comments: List<Comment>,

) {
    data class Options(
        val allowComment: Boolean,
        val showAuthor: Boolean
    )

    /**
     * Each reaction kind defaults to zero, but own has no default and must always be passed, even
     * as null.
     */
    data class Reactions(
        val like: Int = 0,
        val love: Int = 0,
        val haha: Int = 0,
        val wow: Int = 0,
        val sad: Int = 0,
        val angry: Int = 0,
        val own: Reaction?,
    ) {
        /**
         * Computed once at construction: like 3 and love 2 give count 5, and otherCount 4 when own
         * is set.
         */
        val count: Int = like + love + haha + wow + sad + angry
        // Reactions from everyone except the current user
        val otherCount: Int = count - if (own != null) 1 else 0
    }

    enum class Reaction {
        Like, Love, Haha, Wow, Sad, Angry
    }

    data class Comment(
        val commentId: Long,
        val parentId: Long?,
        val commentText: String,
        val posted: Date,
        val author: User,
        val likes: Int,
        val liked: Boolean,
        val replies: Int,
    )
}
