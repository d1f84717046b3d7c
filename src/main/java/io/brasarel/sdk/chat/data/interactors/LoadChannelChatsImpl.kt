/*
 * Fetches a channel's chats and keys remotely, caches the chats, and returns both unchanged.
 */
package io.brasarel.sdk.chat.data.interactors

import io.brasarel.sdk.chat.domain.entity.Keys
import io.brasarel.sdk.chat.domain.interactors.LoadChannelChats
import io.brasarel.sdk.chat.domain.repo.ChatRepository
import io.brasarel.sdk.domain.entity.Chat

class LoadChannelChatsImpl(private val repo: ChatRepository) : LoadChannelChats {

    override suspend operator fun invoke(channelId: Long): Pair<List<Chat>, Keys> {
        val (chats, keys) = repo.loadChatsFromRemote(channelId)
        // clear = true empties the chat cache first, in the same transaction.
        repo.saveChatsToCache(chats, clear = true)
        return Pair(chats, keys)
    }

}
