/*
 * Supplies a chat by id as a flow, looking in the local repository first. A locally stored chat is
 * followed through the repository's flow for that id. Otherwise the chat is fetched once from the
 * remote for the active channel.
 */
package io.brasarel.sdk.data.usecases

import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.usecases.chat.GetChatFlowById
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GetChatFlowByIdImpl(
    val content: ContentRepository,
    val repo: ChatRepository,
) : GetChatFlowById {
    override fun invoke(id: Long): Flow<Chat?> {
        // The flow is cold, so the local check runs again for each collector.
        return flow {
            val localChat = repo.getChatById(id)
            if (localChat != null) {
                emitAll(repo.getChatFlowById(id))
            } else {
                // The returned value serves as the channel id for the remote fetch; this path
                // emits one value and completes.
                val channelId = content.setActiveChannelId()
                emit(repo.getChatByIdFromRemote(channelId, id))
            }
        }
    }
}
