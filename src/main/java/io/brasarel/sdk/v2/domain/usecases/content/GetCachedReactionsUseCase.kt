/*
 * Returns cached reactions for the given post ids, keyed by id; the feed use cases make the same
 * repository call to overlay reactions.
 */
package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.v2.domain.entities.PostEntity
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.UseCase

class GetCachedReactionsUseCase(
    private val repo: ContentRepository
) : UseCase<Map<Long, PostEntity.Reactions>, GetCachedReactionsUseCase.Params>() {

    override suspend fun invoke(params: Params): Map<Long, PostEntity.Reactions> {
        return repo.getCachedReactions(params.ids)
    }

    class Params(val ids: List<Long>)
}
