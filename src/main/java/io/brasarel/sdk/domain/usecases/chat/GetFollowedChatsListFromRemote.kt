package io.brasarel.sdk.domain.usecases.chat

import io.brasarel.sdk.Resource
import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.domain.entity.Chat
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetFollowedChatsListFromRemote(
    private val repo: ChatRepository
) {

    operator fun invoke(channelId: Long): Flow<Resource<List<Chat>>> {
        return flow {
            // Collectors always see loading first, before the remote call starts.
            emit(Resource.loading())
            val result: Resource<List<Chat>> = try {
                Resource.success(repo.getFollowedChatsFromRemote(channelId))
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // Any other Exception becomes a failure item instead of ending the flow; the loading
                // item was already emitted.
                Resource.failure(e)
            }
            emit(result)
        }
    }
}
