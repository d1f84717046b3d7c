/*
 * Contract turning a chat id into a Flow of its last message, which may be null.
 */
package io.brasarel.sdk.domain.usecases.chat

import io.brasarel.sdk.domain.entity.Message
import kotlinx.coroutines.flow.Flow

interface GetLastMessageFlow {

    operator fun invoke(chatId: Long): Flow<Message?>
}
