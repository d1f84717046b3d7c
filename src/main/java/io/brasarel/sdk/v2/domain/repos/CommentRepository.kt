/*
 * Contract for post comments: a text draft per post, paged comment lists, posting comments and
 * replies, reactions on comments and lookup of one comment by id.
 */
package io.brasarel.sdk.v2.domain.repos

import io.brasarel.sdk.v2.domain.entities.CommentEntity

interface CommentRepository {

    suspend fun saveCommentDraft(postId: Long, text: String)
    suspend fun getCommentDraft(postId: Long): String

    suspend fun getPostComments(postId: Long, page: Long): List<CommentEntity>

    suspend fun postComment(
        postId: Long,
        userId: Long,
        text: String,
    ): CommentEntity

    suspend fun postReply(
        postId: Long,
        commentId: Long,
        userId: Long,
        text: String,
    ): CommentEntity

    /**
     * Returns only the comment's reactions entity, not the full comment.
     */
    suspend fun postReactioOnComment(
        postId: Long,
        commentId: Long,
        reactionId: Long,
        reaction: String
    ): CommentEntity.ReactionsEntity

    suspend fun getComment(commentId: Long): CommentEntity?

}
