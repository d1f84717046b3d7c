/*
 * Posts a new comment on an item, fetches the current user and increments the item's comment count
 * in the content repository, returning the posted comment with that user attached.
 */
package io.brasarel.sdk.v2.domain.usecases.comments

import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.domain.usecases.SuspendUseCase
import io.brasarel.sdk.v2.domain.entities.CommentEntity
import io.brasarel.sdk.v2.domain.repos.CommentRepository
import io.brasarel.sdk.v2.domain.repos.UserRepository

class PostCommentUseCase constructor(
        private val commentsRepo: CommentRepository,
        private val userRepository: UserRepository,
        private val repo: ContentRepository)
    : SuspendUseCase<PostCommentUseCase.Params, CommentEntity>() {

    /**
     * The post result is returned with its author replaced by the current user from the user
     * repository.
     */
    override suspend fun invoke(params: Params): CommentEntity {
        val comment = commentsRepo.postComment(params.storyId, params.itemId, params.comment)
        val me = userRepository.getMe()
        // Runs only after both the post and the user lookup succeed, so a failed post leaves the
        // item's count unchanged.
        repo.increaseCommentsCount(params.itemId)
        return comment.copy(author = me)
    }

    class Params(val storyId: Long, val itemId: Long, val comment: String)
}
