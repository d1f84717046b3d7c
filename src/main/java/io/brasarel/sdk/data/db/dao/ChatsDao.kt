package io.brasarel.sdk.data.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import io.brasarel.sdk.data.db.tables.ChatEntity
import io.brasarel.sdk.data.db.views.ChatPreview
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ChatsDao {
    /**
     * Upserts, so adding a chat that already exists replaces its stored row.
     */
    open suspend fun addChat(entity: ChatEntity) {
        __save(entity)
    }

    @Upsert(entity = ChatEntity::class)
    abstract suspend fun __save(chat: ChatEntity)

    @Upsert(entity = ChatEntity::class)
    abstract suspend fun __save(chats: List<ChatEntity>)
    @Query("DELETE FROM chats")
    abstract suspend fun __deleteAll()
    @Query("DELETE FROM chats WHERE id = :chatId")
    abstract suspend fun __delete(chatId: Long)
    @Query("DELETE FROM chats WHERE id IN (:chatIds)")
    abstract suspend fun __delete(chatIds: List<Long>)

    open suspend fun removeChat(chatId: Long) {
        __delete(chatId)
    }

    open suspend fun removeChats(chatIds: List<Long>) {
        __delete(chatIds)
    }

    /**
     * One transaction covers the wipe and the save, so observers never see an empty table between
     * a full refresh's delete and insert.
     */
    @Transaction
    open suspend fun saveChats(chats: List<ChatEntity>, deleteAll: Boolean) {
        if (deleteAll) __deleteAll()
        __save(chats)
    }

    /**
     * Throws if the chat is missing, since getChatById does not return null; a null from function
     * leaves the row unchanged.
     */
    open suspend fun updateOne(chatId: Long, function: (ChatEntity) -> ChatEntity?) {
        val chat: ChatEntity = getChatById(chatId)
        function(chat)?.let {
            __save(it)
        }
    }

    @Query("SELECT * FROM chats WHERE id = :chatId")
    abstract suspend fun getChatById(chatId: Long): ChatEntity

    @Query("SELECT * FROM chats WHERE id = :chatId")
    abstract fun getChatFlowById(chatId: Long): Flow<ChatEntity>

    @Query("SELECT * FROM chats WHERE id IN (:chatIds)")
    abstract fun getChatsFlowById(chatIds: List<Long>): Flow<List<ChatEntity>>

    /**
     * Unlike the paged queries below, these read the stored personal column directly.
     */
    @Transaction
    @Query("SELECT * FROM chats WHERE personal = 0")
    abstract fun getFollowedChatPreviewListFlow(): Flow<List<ChatPreview>>

    @Transaction
    @Query("SELECT * FROM chats WHERE personal = 0")
    abstract fun getFollowedChatListFlow(): Flow<List<ChatEntity>>

    @Query("SELECT id FROM chats WHERE joined = 1")
    abstract fun observeJoinedChatsIds(): Flow<List<Long>>

    /**
     * personal is recomputed from the roles join: a chat counts as personal when it has a role
     * row.
     */
    @Query("SELECT chats.*,  " +
            " (role.desc IS NOT NULL) as personal, "+
            " role.desc as role " +
            "FROM chats LEFT JOIN roles AS role ON role.chat_id = chats.id " +
            "WHERE faved = 1 "+
            "ORDER BY role.desc DESC")
    abstract fun observeFollowedChats(): PagingSource<Int, ChatPreview>

    @Query("SELECT chats.*, "+
            " (role.desc IS NOT NULL) as personal, "+
            " role.desc as role " +
            "FROM chats LEFT JOIN roles AS role ON role.chat_id = chats.id "+
            "WHERE personal = 1 "+
            "ORDER BY role.desc DESC")
    abstract fun observeDirectChats(): PagingSource<Int, ChatPreview>
}
