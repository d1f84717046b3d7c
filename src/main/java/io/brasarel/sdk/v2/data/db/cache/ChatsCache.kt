/*
 * Declares saving ChatData singly or in batches, and reading one by id, possibly null.
 */
package io.brasarel.sdk.v2.data.db.cache

import io.brasarel.sdk.v2.data.entities.ChatData

interface ChatsCache {

    fun saveChat(chat: ChatData)

    fun saveChats(chats: List<ChatData>)

    fun getChat(chatId: Long): ChatData?

}
