/*
 * Posts a reaction string on one comment, identified by story, item and comment ids, through the
 * comment repository and returns the resulting reactions entity as given.
 */
package io.brasarel.sdk.v2.domain.usecases.comments

import io.brasarel.sdk.domain.usecases.SuspendUseCase
import io.brasarel.sdk.v2.domain.entities.CommentEntity
import io.brasarel.sdk.v2.domain.repos.CommentRepository

class PostCommentReactionUseCase constructor(
        private val commentsRepo: CommentRepository)
    : SuspendUseCase<PostCommentReactionUseCase.Params, CommentEntity.ReactionsEntity>() {

    override suspend fun invoke(params: Params): CommentEntity.ReactionsEntity {
        return commentsRepo.postReactioOnComment(params.storyId, params.itemId, params.commentId, params.reaction)
    }

    /**
     * A plain class rather than a data class, so two Params with equal values are not equal.
     */
    class Params(val storyId: Long, val itemId: Long, val commentId: Long, val reaction: String)
}
