/*
 * Loads a channel's top feed items and overlays cached reactions by post id, the same merge
 * GetFeedMoreNews applies to paged results.
 */
package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.v2.domain.entities.PostEntity
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.UseCase

class GetFeedTopNews(
    private val repo: ContentRepository
) : UseCase<List<PostEntity>, GetFeedTopNews.Params>() {

    override suspend fun invoke(params: Params): List<PostEntity> {
        val response = repo.getFeedTopItems(params.chanelId)

        val reactions = repo.getCachedReactions(response.map { it.id })
        // A post whose id has no cached entry keeps its own reactions, so an empty cache returns
        // the posts unchanged.
        return response.map {
            it.copy(
                reactions = reactions[it.id] ?: it.reactions
            )
        }

    }

    class Params(val chanelId: Long, val forseLoad: Boolean)
}
