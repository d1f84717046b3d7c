/*
 * Stores Chat domain objects in the Room chat table: each call maps or forwards to the chats DAO,
 * and withTransaction lets callers run several calls atomically.
 */
package io.brasarel.sdk.chat.data.cache

import androidx.room.withTransaction

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.domain.entity.Chat

class ChatsLocal(private val db: AppDatabase) {

    suspend fun saveChats(chats: List<Chat>) {
        val list = chats.map { it.asTable() }
        db.chatsDao().__save(list)
    }

    suspend fun removeChatById(id: Long) {
        db.chatsDao().__delete(id)
    }

    suspend fun clearChats() {
        db.chatsDao().__deleteAll()
    }

    suspend fun <T> withTransaction(block: suspend () -> T): T = db.withTransaction(block)

}
