/*
 * Models a post as a sealed class whose abstract fields every subclass must supply, with nested
 * types for display options, per-kind reaction counts and comments.
 */
package io.brasarel.sdk.v2.data.entities.posts

import io.brasarel.sdk.v2.data.entities.user.IUserData
import java.util.Date

sealed class PostData {
    abstract val id: Long
    abstract val healine: String
    abstract val posted: Date
    abstract val published: Boolean
    abstract val author: IUserData?
    abstract val storyName: String
    abstract val storyId: Long
    abstract val reactions: Reactions
    abstract val options: Options
    abstract val updated: Date
    abstract val created: Date
    /**
     * Stored apart from comments, and nothing here ties it to comments.size.
     */
    abstract val commentsCount: Int
    abstract val comments: List<Comment>

    /**
     * Plain class, not data, so two instances with equal flags still compare unequal.
     */
    class Options(val allowComment: Boolean, val showAuthor: Boolean)

    /**
     * Each count defaults to zero, but own has no default and must always be passed, even as null.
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

    enum class Reaction { Like, Love, Haha, Wow, Sad, Angry }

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
        val author: IUserData,
        val replies: Int
    )
}
