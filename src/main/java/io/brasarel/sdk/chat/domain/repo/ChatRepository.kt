/*
 * Declares suspending chat data operations: remote loads of one chat or of an entity's chats with
 * their Keys, cache writes, paged public chats and removal by id.
 */
package io.brasarel.sdk.chat.domain.repo

import io.brasarel.sdk.chat.domain.entity.Keys
import io.brasarel.sdk.domain.entity.Chat

interface ChatRepository {
    suspend fun loadChatFromRemote(chatId: Long, entityId: Long): Chat
    suspend fun loadChatsFromRemote(entityId: Long): Pair<List<Chat>, Keys>
    suspend fun saveChatsToCache(chats: List<Chat>, clear: Boolean)
    suspend fun loadPublicChats(entityId: Long, offset: Int?, limit: Int): List<Chat>
    suspend fun removeChatById(chatId: Long)
}
