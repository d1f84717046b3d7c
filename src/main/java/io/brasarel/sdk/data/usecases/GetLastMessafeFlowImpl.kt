/*
 * Gives a chat's latest message as a flow by passing the call straight to the messages repository,
 * so null emissions pass through unchanged.
 */
package io.brasarel.sdk.data.usecases

import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.domain.repo.MessagesRepository
import io.brasarel.sdk.domain.usecases.chat.GetLastMessageFlow
import kotlinx.coroutines.flow.Flow

internal class GetLastMessafeFlowImpl(private val repo: MessagesRepository): GetLastMessageFlow {
    override fun invoke(chatId: Long): Flow<Message?> {
        return repo.getLastMessageFlow(chatId)
    }
}
