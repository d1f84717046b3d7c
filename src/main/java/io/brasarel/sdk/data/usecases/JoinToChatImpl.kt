package io.brasarel.sdk.data.usecases

import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.domain.usecases.chat.JoinToChat

internal class JoinToChatImpl(private val chatRepo: ChatRepository) : JoinToChat {


    /**
     * Joins on the server and stores the chat first, then joins over messaging; the result
     * carries chatId on success or the messaging failure.
     */
    override suspend fun invoke(chatId: Long): Result<Long> {
        val activeChannel = Brasarel.activeChannel
        chatRepo.joinChat(activeChannel, chatId)
        chatRepo.loadChatAndCache(activeChannel, chatId)
        return Brasarel.messaging.joinChat(chatId).map { chatId }
    }

}
