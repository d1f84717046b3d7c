/*
 * Loads one page of a channel's feed from the given offset, then overlays cached reactions by post
 * id.
 */
package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.v2.domain.entities.PostEntity
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.UseCase

class GetFeedMoreNews(
    private val repo: ContentRepository
) : UseCase<List<PostEntity>, GetFeedMoreNews.Params>() {

    override suspend fun invoke(params: Params): List<PostEntity> {
        val response = repo.getFeed(params.chanelId, params.offset)

        val reactions = repo.getCachedReactions(response.map { it.id })
        // A post with no cached entry keeps its own reactions: ids [1, 2] with cache {2→r} leave
        // post 1 unchanged and give post 2 r.
        return response.map {
            it.copy(
                reactions = reactions[it.id] ?: it.reactions
            )
        }

    }

    class Params(val chanelId: Long, val offset: Int)
}
