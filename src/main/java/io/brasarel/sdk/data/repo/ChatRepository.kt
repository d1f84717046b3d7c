/*
 * Puts a local database and a remote chat API behind one class for chat and message data. Local
 * reads come from DAO queries as single lookups, Flows mapped to domain objects, or paging
 * sources, while remote reads go straight to the API. Methods that touch both sides call the API
 * before changing local rows, so a thrown remote error leaves the cache unchanged.
 */
package io.brasarel.sdk.data.repo

import android.util.Log

import androidx.paging.PagingSource
import androidx.paging.PagingState

import io.brasarel.sdk.chat.data.api.ChatRemote
import io.brasarel.sdk.chat.data.cache.asTable
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.tables.ChatEntity
import io.brasarel.sdk.data.db.views.ChatPreview
import io.brasarel.sdk.domain.entity.Chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ChatRepository(val db: AppDatabase, val api: ChatRemote) {
    /**
     * Returns null when no row exists for the id; otherwise the row is converted to a domain Chat.
     */
    suspend fun getChatById(chatId: Long) = db.chatsDao().getChatById(chatId)?.toChat()

    suspend fun getChatByIdFromRemote(channelId: Long, chatId: Long): Chat? =
        api.loadChat(channelId, chatId)

    fun getChatFlowById(chatId: Long) =
        db.chatsDao().getChatFlowById(chatId).map { it?.toChat() }

    fun getFollowedChatsFlow() =
        db.chatsDao().getFollowedChatListFlow().map { list -> list.map { it.toChat() } }


    fun messagesDataSource(chatId: Long) = db.messagingDao().chatMessages(chatId)

    /**
     * Only the first element of the API result is used, and each item passes through asTable so it
     * maps to Chat the same way cached rows do.
     */
    suspend fun getFollowedChatsFromRemote(channelId: Long): List<Chat>  =
        api.loadChats(channelId).first.map { it.asTable().toChat() }

    suspend fun getPublicChats(channelId: Long): List<Chat> {
        // Sorted newest first by creation time, so a chat created at 2000 ms comes before one
        // created at 1000 ms.
        return api.loadPublicChats(channelId, null, null).sortedByDescending { it.created.time }
    }

    /**
     * flowOn moves only the upstream DAO query onto the IO dispatcher, while the mapping to
     * messages runs in the collector's context.
     */
    fun messages(chatId: Long) =
        db.messagingDao().getChatMessages(chatId).flowOn(Dispatchers.IO)
            .map { list -> list.map { it.toMessage() } }

    fun observePublicChats(channelId: Long): PagingSource<Int, Chat> =
        object : PagingSource<Int, Chat>() {
            private val pageSize = 25
            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Chat> {


                val list =
                    api.loadPublicChats(channelId, null, null).sortedByDescending { it.created.time }
                val next = if (list.size == pageSize) ((params.key ?: 0) + pageSize) else null
                val prev = (params.key?.minus(pageSize))
                Log.d(
                    "observePublicChats",
                    "load() called with: params = $params, loaded:${list.size}, next:$next, prev:$prev"
                )
                // The whole list is returned as a single page
                return LoadResult.Page(
                    list,
                    prevKey = null,
                    nextKey = null
                )
            }

            // Returning null makes a refresh restart from the initial load with a null key.
            override fun getRefreshKey(state: PagingState<Int, Chat>): Int? {
                return null
            }
        }

    fun observeDirectChats(): PagingSource<Int, ChatPreview> =
        db.chatsDao().observeDirectChats()

    fun observeFollowedChats() = db.chatsDao().observeFollowedChats()

    fun getUnreadMessagesFlow(channelId: Long): Flow<Int?> =
        db.messagingDao().getUnreadMessagesFlow(channelId)

    /**
     * If no row is found, nothing is written; otherwise the transformed copy is stored through
     * addChat.
     */
    suspend fun updateChat(channelId: Long, transform: ChatEntity.() -> ChatEntity) {
        db.chatsDao().getChatById(channelId)?.let {
            db.chatsDao().addChat(it.transform())
        }
    }

    suspend fun joinChat(channelId: Long, chatId: Long) {
        api.join(channelId, chatId)
    }


    suspend fun leaveChat(channelId: Long, chatId: Long) {
        api.leave(channelId, chatId)
        db.chatsDao().__delete(chatId)
    }

    /**
     * Returns the API object itself rather than re-reading the stored row.
     */
    suspend fun loadChatAndCache(channelId: Long, chatId: Long): Chat {
        val chat = api.loadChat(channelId, chatId)
        db.chatsDao().__save(chat.asTable())
        return chat
    }
}
