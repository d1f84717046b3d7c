package io.brasarel.sdk.domain.usecases.chat

import io.brasarel.sdk.Resource
import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.domain.entity.Chat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetFollowedChatsListFromRemote(
    private val repo: ChatRepository
) {

    operator fun invoke(channelId: Long): Flow<Resource<List<Chat>>> {
        return flow {
            // Collectors always see loading first, before the remote call starts.
            emit(Resource.loading())
            try {
                val list = repo.getFollowedChatsFromRemote(channelId)
                emit(Resource.success(list))
            } catch (e: Exception) {
                // Any Exception becomes a failure item instead of ending the flow; the loading
                // item was already emitted.
                emit(Resource.failure(e))
            }
        }
    }
}
