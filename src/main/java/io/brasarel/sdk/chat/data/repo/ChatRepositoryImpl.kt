/*
 * Implements ChatRepository by sending loads to ChatRemote and cache writes to ChatsLocal, with no
 * caching or merging between the two: remote results are returned as received.
 */
package io.brasarel.sdk.chat.data.repo

import io.brasarel.sdk.chat.data.api.ChatRemote
import io.brasarel.sdk.chat.data.cache.ChatsLocal
import io.brasarel.sdk.chat.domain.entity.Keys
import io.brasarel.sdk.chat.domain.repo.ChatRepository
import io.brasarel.sdk.domain.entity.Chat

internal class ChatRepositoryImpl(
    private val remote: ChatRemote,
    private val local: ChatsLocal,
) : ChatRepository {

    override suspend fun loadChatFromRemote(chatId: Long, userId: Long): Chat {
        return remote.loadChat(chatId, userId)
    }

    override suspend fun loadChatsFromRemote(channelId: Long): Pair<List<Chat>, Keys> {
        return remote.loadChats(channelId)
    }

    override suspend fun removeChatById(chatId: Long) = local.removeChatById(chatId)

    /**
     * Room's withTransaction rolls back on an exception, so a failed save leaves the previously
     * cached chats in place rather than the cleared state.
     */
    override suspend fun saveChatsToCache(chats: List<Chat>, clear: Boolean) =
        local.withTransaction {
            if (clear) local.clearChats()
            local.saveChats(chats)
        }

    override suspend fun loadPublicChats(
        spaceId: Long, cursor: Int?, limit: Int
    ): List<Chat> = remote.loadPublicChats(spaceId, cursor, limit)

}
