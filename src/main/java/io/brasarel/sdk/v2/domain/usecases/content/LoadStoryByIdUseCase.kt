/*
 * Fetches one story of a channel through the repository's getStoryOld call and returns the
 * resulting StoryEntity directly.
 */
package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.v2.domain.entities.StoryEntity
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.UseCase

class LoadStoryByIdUseCase (private val contentRepo: ContentRepository) : UseCase<StoryEntity, LoadStoryByIdUseCase.Params>() {
    /**
     * As a data class, two Params with equal ids compare equal.
     */
    data class Params(val channelId: Long, val storyId: Long)

    override suspend fun invoke(params: Params): StoryEntity {
        return contentRepo.getStoryOld(params.channelId, params.storyId)
    }

}
