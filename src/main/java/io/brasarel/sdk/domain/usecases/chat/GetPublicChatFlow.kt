/*
 * Wraps a one-shot repository fetch of a channel's public chats in a cold flow that emits loading
 * first, then success with the list once collected.
 */
package io.brasarel.sdk.domain.usecases.chat

import io.brasarel.sdk.Resource
import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.domain.entity.Chat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPublicChatFlow(private val repo: ChatRepository) {

    suspend operator fun invoke(channelID: Long): Flow<Resource<List<Chat>>> = flow {
        emit(Resource.loading())
        val list = repo.getPublicChats(channelID)
        emit(Resource.success(data = list))
    }
}
