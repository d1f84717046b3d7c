/*
 * Keeps one MutableStateFlow per chat holding the users typing there, created on first request and
 * never removed, so collectors keep receiving updates; clear only empties each set.
 */
package io.brasarel.sdk.data.db

import io.brasarel.sdk.each
import io.brasarel.sdk.messaging.actions.ChatId
import io.brasarel.sdk.messaging.actions.UserId
import kotlinx.coroutines.flow.MutableStateFlow

internal class TypingCache {

  private val cache = LinkedHashMap<ChatId, MutableStateFlow<Set<UserId>>>()

  @Synchronized fun clear() {
    cache.each { _, f -> f.value = LinkedHashSet() }
  }

  @Synchronized fun getTypingFlow(chatId: ChatId) = cache.getOrPut(chatId) {
    MutableStateFlow(emptySet())
  }

  @Synchronized
  fun setTyping(chatId: ChatId, userId: UserId, isTyping: Boolean) {
    val flow = getTypingFlow(chatId)
    // Adding a present user or removing an absent one yields an equal set, so collectors see no
    // new emission.
    flow.value = run { if (isTyping) flow.value + userId else flow.value - userId }
  }

}
