/*
 * Loads a story and its posts, using the repository's cached copies first and fetching remotely
 * when the cache has nothing. Callers pass channel and story ids and get both back as a pair.
 */
package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.errors.StoryNotFoundError
import io.brasarel.sdk.v2.domain.entities.PostEntity
import io.brasarel.sdk.v2.domain.entities.StoryEntityV2
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.UseCase2

class LoadStoryWithItems(val repo: ContentRepository) :
    UseCase2<LoadStoryWithItems.Params, Pair<StoryEntityV2, List<PostEntity>>>() {
    class Params(
        val channelId: Long,
        val storyId: Long,
    )

    override suspend operator fun invoke(params: Params): Pair<StoryEntityV2, List<PostEntity>> {
        /**
         * A null cached story leads to a remote lookup, and StoryNotFoundError is thrown only when
         * both return null.
         */
        val story =
            repo.getStoryCached(params.channelId, params.storyId)
                ?: repo.getStoryRemote(
                    params.channelId,
                    params.storyId,
                )
                ?: throw StoryNotFoundError()
        /**
         * An empty cached list counts as a miss, so the remote call runs with storyId and 0; an
         * empty remote result is returned unchanged.
         */
        val items: List<PostEntity> =
            repo
                .getCachedStoryItems(
                    params.storyId,
                ).ifEmpty { null }
                ?: repo.getRemoteStoryItems(params.storyId, 0)
        return story to items
    }
}
