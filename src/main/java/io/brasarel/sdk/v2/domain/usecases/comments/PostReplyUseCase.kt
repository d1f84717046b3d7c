/*
 * Posts a reply under an existing comment, identified by commentId, then increments the same
 * item-level comment count that top-level comments use, so replies are counted too.
 */
package io.brasarel.sdk.v2.domain.usecases.comments

import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.domain.usecases.SuspendUseCase
import io.brasarel.sdk.v2.domain.entities.CommentEntity
import io.brasarel.sdk.v2.domain.repos.CommentRepository
import io.brasarel.sdk.v2.domain.repos.UserRepository

class PostReplyUseCase constructor(
        private val commentsRepo: CommentRepository,
        private val userRepository: UserRepository,
        private val repo: ContentRepository)
    : SuspendUseCase<PostReplyUseCase.Params, CommentEntity>() {

    override suspend fun invoke(params: Params): CommentEntity {
        val comment = commentsRepo.postReply(params.storyId, params.itemId, params.commentId, params.comment)
        repo.increaseCommentsCount(params.itemId)
        // Unlike PostCommentUseCase, the repository's comment is returned as is, without replacing
        // its author.
        return comment
    }

    class Params(val storyId: Long, val itemId: Long, val commentId: Long, val comment: String)
}
