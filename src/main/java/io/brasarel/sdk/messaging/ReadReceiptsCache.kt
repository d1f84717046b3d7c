/*
 * Holds the last-read message id for each chat in memory, in one map for other readers and one for
 * the current user. The receive methods overwrite entries, while the set methods only move an id
 * forward and report whether they did.
 */
package io.brasarel.sdk.messaging

import io.kit.base.extentions.each
import io.kit.base.extentions.get

internal class ReadReceiptsCache {
    private val mChatReceipts = mutableMapOf<TChatId, TMessageId>()
    private val mMyReadReceipts = mutableMapOf<TChatId, TMessageId>()

    /**
     * A new String-keyed copy is built on every read, so changes made to it do not reach the
     * cache.
     */
    val myReadReceipts get() = mutableMapOf<String, String>().apply {
        mMyReadReceipts.each { chatId, messageId ->
            put(chatId.toString(), messageId.toString())
        }
    }

    fun onReceiveMyReadReceipts(receipts: List<Pair<TChatId, TMessageId>>) {
        receipts.each { chatId, messageId -> mMyReadReceipts[chatId] = messageId }
    }

    fun onReceiveReadReceipt(chatId: TChatId, messageId: TMessageId) {
        mChatReceipts[chatId] = messageId
    }

    fun setLastReadMessageIdInChat(chatId: TChatId, messageId: TMessageId): Boolean {
        // With 5 stored, a new id of 7 is stored and true is returned; an id of 5 or 3 returns
        // false and keeps 5.
        return if (mChatReceipts.get(chatId, 0) < messageId) {
            mChatReceipts[chatId] = messageId
            true
        } else {
            false
        }
    }

    fun setMyLastReadReceipts(chatId: TChatId, messageId: TMessageId): Boolean {
        return if (mMyReadReceipts.get(chatId, 0) < messageId) {
            mMyReadReceipts[chatId] = messageId
            true
        } else {
            false
        }
    }
}
