/*
 * Deprecated contract for listing a channel's chats and observing one chat as a Flow.
 */
package io.brasarel.sdk.v2.domain.repos

import io.brasarel.sdk.v2.domain.entities.chat.ChatEntity
import kotlinx.coroutines.flow.Flow

@Deprecated("")
interface ChatRepository {

    suspend fun getChats(channelId: Long): List<ChatEntity>

    suspend fun observeChat(channelId: Long, chatId: Long): Flow<ChatEntity>

}
