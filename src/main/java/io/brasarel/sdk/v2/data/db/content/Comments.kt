/*
 * Holds a like count and a liked flag for each comment id in one in-memory concurrent map that is
 * shared across the process.
 */
package io.brasarel.sdk.v2.data.db.content

import java.util.concurrent.ConcurrentHashMap

object Comments : CommentsCache {
    private val reactions: ConcurrentHashMap<Long, Pair<Int, Boolean>> =
        ConcurrentHashMap()

    override fun getCommentReaction(commentId: Long) = reactions[commentId]

    override fun saveCommentLikes(commentId: Long, likes: Int, liked: Boolean) {
        // Replaces any earlier values for this id.
        reactions[commentId] = Pair(likes, liked)
    }
}
