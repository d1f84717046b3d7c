/*
 * Groups chat events into per-chat lists by chatId. For each chat it tracks the event with the
 * largest timetoken.
 */
package io.brasarel.sdk.messaging.cache

import io.brasarel.messaging.beans.chat.ChatEvent

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

import java.util.LinkedList

class MessagesStorage {
    private val data: MutableMap<Long, LinkedList<ChatEvent>> = mutableMapOf()
    private val last: MutableMap<Long, ChatEvent> = mutableMapOf()

    private val _lastFlow = MutableSharedFlow<Map<Long, ChatEvent>>(replay = 1)
    val lastFlow: SharedFlow<Map<Long, ChatEvent>>
        get() = _lastFlow

    fun add(list: List<ChatEvent>) {
        for (v in list) {
            data.getOrPut(v.chatId) {
                LinkedList<ChatEvent>()
            }.add(v)
        }
        // Recomputes the latest event for every stored chat, not only the chats in list. The !!
        // holds because each stored list has at least one event.
        for (entry in data) {
            last[entry.key] = entry.value.maxByOrNull { it.timetoken }!!
        }
    }
}
