/*
 * Keeps chats in memory, keyed by id. After each change it publishes a list of all chats on a flow
 * that replays the last value to new collectors. List order follows HashMap iteration, not
 * insertion.
 */
package io.brasarel.sdk.messaging.cache

import android.util.Log

import io.brasarel.sdk.domain.entity.Chat

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class ChatsStorage {
    private val TAG = "ChatsStorage"

    private val data: HashMap<Long, Chat> = HashMap()
    private val _flow = MutableSharedFlow<List<Chat>>(replay = 1)
    val flow: SharedFlow<List<Chat>>
        get() = _flow

    private fun invalidate() {
        // tryEmit never suspends. It returns false and drops this snapshot when the buffer is full
        // of values a slow collector has not taken yet.
        val pushed = _flow.tryEmit(data.values.toList())
        Log.d(TAG, "invalidate() called: ${pushed}")
    }

    fun add(chat: Chat) {
        data[chat.id] = chat
        invalidate()
    }

    fun clear() {
        data.clear()
        invalidate()
    }

    fun remove(id: Long) {
        data.remove(id)
        invalidate()
    }

    fun updateOne(id: Long, block: (Chat) -> Chat) {
        val target = data[id]
        if (target != null) {
            data[id] = block(target)
        }
        // Emits even when id is absent and nothing changed.
        invalidate()
    }

    fun add(chats: List<Chat>) {
        for (chat in chats) {
            data[chat.id] = chat
        }
        invalidate()
    }
}
