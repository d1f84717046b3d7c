/*
 * Wraps one post lookup from the data-layer repository in a cold flow that emits the post at most
 * once per collection.
 */
package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.repo.ContentRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadStoryItemUseCase(val repo: ContentRepository) {
    suspend operator fun invoke(storyId: Long, itemId: Long): Flow<PostEntity> {
        return flow {
            val post = repo.getPost(storyId, itemId)
            // When getPost returns null, the flow completes without emitting anything.
            post?.let { emit(post) }
        }
    }

}
