/*
 * Exposes a single chat, keyed by channel id and chat id, as a repository flow whose values may be
 * null.
 */
package io.brasarel.sdk.v2.domain.usecases.chat

import io.brasarel.sdk.v2.domain.entities.chat.ChatEntity
import io.brasarel.sdk.v2.domain.repos.ChatRepository
import io.brasarel.sdk.v2.domain.usecases.UseCase
import kotlinx.coroutines.flow.Flow

class GetChatByIdUseCase(private val repo: ChatRepository) :
    UseCase<Flow<ChatEntity?>, GetChatByIdUseCase.Params>() {

    /**
     * Both ids go to the repository call unchanged; neither is checked here.
     */
    data class Params(
        val channelId: Long,
        val chatId: Long
    )

    override suspend operator fun invoke(params: Params): Flow<ChatEntity?> {
        return repo.observeChat(params.channelId, params.chatId)
    }
}
