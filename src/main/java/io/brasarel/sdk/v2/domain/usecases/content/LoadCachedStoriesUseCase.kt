/*
 * Loads one channel's stories from the content repository and returns the list unchanged.
 */
package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.v2.domain.entities.StoryEntityV2
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.UseCase

class LoadCachedStoriesUseCase(val repo: ContentRepository) : UseCase<List<StoryEntityV2>, LoadCachedStoriesUseCase.Params>() {
    class Params(val channelId: Long)

    override suspend fun invoke(params: Params): List<StoryEntityV2> {
        /**
         * The second repository argument is always false here.
         */
        return repo.getStories(params.channelId, false)
    }

}
