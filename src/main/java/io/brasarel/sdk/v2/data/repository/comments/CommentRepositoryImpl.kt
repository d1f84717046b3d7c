/*
 * Coordinates comment data between the network and local stores. Loads, posts and replies call the
 * remote source first, then map the result to a CommentEntity and cache it locally before
 * returning it. Like counts and whether the user has reacted are written separately through
 * Comments.saveCommentLikes, both on load and on reaction. getComment and drafts read only local
 * state, so getComment returns null for any id that no load, post or reply has cached.
 */
package io.brasarel.sdk.v2.data.repository.comments

import io.brasarel.sdk.v2.data.api.comments.beans.toReactionEntity
import io.brasarel.sdk.v2.data.db.content.Comments
import io.brasarel.sdk.v2.domain.entities.CommentEntity
import io.brasarel.sdk.v2.domain.repos.CommentRepository

class CommentRepositoryImpl(
    private val commentsRemote: CommentsRemote,
    private val commentsLocal: CommentsLocal
) : CommentRepository {
    override suspend fun getComment(commentId: Long): CommentEntity? {
        return commentsLocal.getComment(commentId)
    }

    override suspend fun getCommentDraft(commentId: Long): String {
        // A missing draft becomes an empty string, so callers never receive null.
        return commentsLocal.getCommentDraft(commentId).orEmpty()
    }

    override suspend fun getPostComments(storyId: Long, itemId: Long): List<CommentEntity> {
        val remoteList = commentsRemote.loadComments(storyId, itemId)
            .apply {
                forEach {
                    // Runs for each returned bean before mapping; the flag is true only when the
                    // bean's own reaction is non-null.
                    Comments.saveCommentLikes(it.id, it.reactions.like, it.reactions.own != null)
                }
            }
        val list = remoteList.map { it.toCommentEntity() }
        // Reached only if the remote call returned, so a failed load caches nothing and saves no
        // likes.
        commentsLocal.saveComments(list)
        return list
    }

    override suspend fun postComment(
        storyId: Long,
        itemId: Long,
        content: String
    ): CommentEntity {
        val entity = commentsRemote.postComment(storyId, itemId, content).toCommentEntity()
        commentsLocal.saveComments(listOf(entity))
        return entity
    }

    override suspend fun postReactioOnComment(
        storyId: Long,
        itemId: Long,
        commentId: Long,
        reaction: String
    ): CommentEntity.ReactionsEntity {
        // Only the likes store is updated here; the CommentEntity already cached for this id is
        // not replaced.
        val response = commentsRemote.postReaction(storyId, itemId, commentId, reaction).apply {
            Comments.saveCommentLikes(
                commentId, reactions.like, reactions.own != null
            )
        }
        return response.toReactionEntity()
    }

    override suspend fun postReply(
        storyId: Long,
        itemId: Long,
        parentId: Long,
        content: String
    ): CommentEntity {
        val entity =
            commentsRemote.postReply(storyId, itemId, parentId, content).toCommentEntity()
        // A reply is cached under its own id, like a top-level comment.
        commentsLocal.saveComments(listOf(entity))
        return entity
    }

    override suspend fun saveCommentDraft(commentId: Long, draft: String) {
        commentsLocal.saveCommentDraft(commentId, draft)
    }

}
