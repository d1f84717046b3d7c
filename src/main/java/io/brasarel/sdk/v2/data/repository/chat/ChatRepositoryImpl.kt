package io.brasarel.sdk.v2.data.repository.chat

import io.brasarel.sdk.v2.data.api.chat.ChatsRemote
import io.brasarel.sdk.v2.data.db.cache.ChatsCache
import io.brasarel.sdk.v2.data.mappers.toChatEntity
import io.brasarel.sdk.v2.domain.entities.chat.ChatEntity
import io.brasarel.sdk.v2.domain.repos.ChatRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * [ChatRepository] реализация
 *
 * @param remote удаленный источник данных
 * @param local локальный источник данных
 * */
class ChatRepositoryImpl (
    private val local: ChatsCache,
    private val remote: ChatsRemote
) : ChatRepository {

    /** подумать о pinnedResource */
    private fun getPinnedContent(id: Long?, channelId: Long) {
        // Calling this throws NotImplementedError.
        TODO()
    }

    /** Получение данных о чатах */
    override suspend fun getChats(channelId: Long): List<ChatEntity> {
        // The fresh server result replaces the cache before it is mapped, so a failure in
        // remote.getChats skips the save and propagates.
        val data = remote.getChats(channelId).also { local.saveChats(it) }
        return data.map { it.toChatEntity() }
    }

    /**
     * Последовательное получение данных из кэша и с сервера в [channelId] по [chatId]
     * вернет [Flow]<[ChatEntity]>
     * */
    override suspend fun observeChat(channelId: Long, chatId: Long): Flow<ChatEntity> {
        // Emits the cached chat first, if there is one, then the server copy. A remote failure
        // ends the flow with an error after the cached value has already been emitted.
        return flow {
            local.getChat(chatId)?.toChatEntity()?.let { emit(it) }
            remote.getChat(channelId, chatId)
                .also { local.saveChat(it) }
                .toChatEntity().let { emit(it) }
        }
    }
}
