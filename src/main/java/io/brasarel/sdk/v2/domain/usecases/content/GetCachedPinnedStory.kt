/*
 * Returns the repository's cached items for the story id in Params, as a list of posts; no network
 * request is made here.
 */
package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.v2.domain.entities.PostEntity
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.UseCase2

class GetCachedPinnedStory(
    private val repo: ContentRepository
) : UseCase2<GetCachedPinnedStory.Params, List<PostEntity>>() {

    override suspend fun invoke(params: Params): List<PostEntity> {
        return repo.getCachedStoryItems(params.storyId)
    }

    class Params(val storyId: Long)
}
