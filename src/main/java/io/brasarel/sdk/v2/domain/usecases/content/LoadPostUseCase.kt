/*
 * Returns a cold Flow of TItem for a story id and item id; the flow builder runs its body only
 * when the flow is collected.
 */
package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.model.TItem
import io.brasarel.sdk.v2.domain.usecases.UseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadPostUseCase : UseCase<Flow<TItem>, LoadPostUseCase.Params>() {
    data class Params(val storyId: Long, val itemId: Long)

    override suspend fun invoke(params: Params): Flow<TItem> {
        return flow {
            //TODO Not implemented !!!!
        }
    }

}
