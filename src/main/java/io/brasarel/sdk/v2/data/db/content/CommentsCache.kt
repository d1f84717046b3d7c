/*
 * Stores and reads a like count and liked flag per comment id.
 */
package io.brasarel.sdk.v2.data.db.content

interface CommentsCache {
    fun saveCommentLikes(commentId: Long, likes: Int, liked: Boolean)
    fun getCommentReaction(commentId: Long): Pair<Int, Boolean>?
}
