/*
 * Tracks which users are typing in each chat as a set per chat, and every read and write is
 * synchronized on one lock. set sends a typing presence to add or to remove.
 */
package io.brasarel.sdk.messaging

import io.brasarel.messaging.Messaging
import io.brasarel.sdk.messaging.internal.TypingPresence

class TypingManager {
    private var mLock: Any = Any()
    private var mTyping: MutableMap<TChatId, HashSet<TUserId>> = mutableMapOf()

    @Deprecated("")
    fun set(presence: TypingPresence): Boolean {
        return if (presence.typing) {
            add(presence.chatId, presence.userId)
        } else {
            remove(presence.chatId, presence.userId)
        }
    }

    @Deprecated("")
    fun add(chatId: TChatId, userId: TUserId) = synchronized(mLock) {
        // Returns true only when the user was not already in the set.
        mTyping.getOrPut(chatId, { hashSetOf() }).add(userId)
    }

    @Deprecated("")
    fun remove(chatId: TChatId, userId: TUserId) = synchronized(mLock) {
        mTyping.getOrPut(chatId, { hashSetOf() }).remove(userId)
    }

    @Deprecated("")
    fun list(chatId: TChatId) = synchronized(mLock) {
        // getOrPut stores an empty set for a chat not seen before, and toList returns a copy that
        // can be used outside the lock.
        mTyping.getOrPut(chatId, { hashSetOf() }).toList()
    }

    @Deprecated("")
    fun sendTyping(
        mPubNub: Messaging,
        chatId: TChatId,
        typing: Boolean
    ) {
        Descriptor.CHAT.descriptor(chatId)
    }
}
