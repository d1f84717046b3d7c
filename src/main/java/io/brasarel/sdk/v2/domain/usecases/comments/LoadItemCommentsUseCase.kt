/*
 * Fetches one item's comments through the comment repository and returns that same list, passing
 * its size to the content repository as the item's comment count.
 */
package io.brasarel.sdk.v2.domain.usecases.comments

import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.domain.usecases.SuspendUseCase
import io.brasarel.sdk.v2.domain.entities.CommentEntity
import io.brasarel.sdk.v2.domain.repos.CommentRepository

class LoadItemCommentsUseCase(
        private val repository: CommentRepository,
        private val repo: ContentRepository
) : SuspendUseCase<LoadItemCommentsUseCase.Params, List<CommentEntity>>() {

    override suspend fun invoke(params: Params): List<CommentEntity> {
        val comments = repository.getPostComments(params.storyId, params.itemId)
        // An empty result passes 0; if the fetch throws, this line never runs and the count is
        // left alone.
        repo.updateCommentsCount(params.itemId, comments.size)
        return comments
    }

    data class Params(val storyId: Long, val itemId: Long)
}
