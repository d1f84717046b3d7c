/*
 * Contract turning a chat id into a Flow of that chat, whose items may be null.
 */
package io.brasarel.sdk.domain.usecases.chat

import io.brasarel.sdk.domain.entity.Chat
import kotlinx.coroutines.flow.Flow

interface GetChatFlowById {

    operator fun invoke(id: Long): Flow<Chat?>
}
