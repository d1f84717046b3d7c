/*
 * Thin wrapper over ChatsApi that awaits each call and converts the returned beans into ChatData
 * via toChatData; exceptions from the calls reach the caller unchanged.
 */
package io.brasarel.sdk.v2.data.api.chat

import io.brasarel.sdk.v2.data.entities.ChatData

@Deprecated("")
class ChatsRemote(
    private val api: ChatsApi
) {

    suspend fun getChat(
        channelId: Long,
        chatId: Long
    ): ChatData =
        api.getChat(channelId, chatId).let {
            it.toChatData()
        }

    /**
     * The response's data list is mapped element by element in order, so an empty list gives an
     * empty result.
     */
    suspend fun getChats(
        channelId: Long
    ): List<ChatData> =
        api.getChats(channelId).data.map {
            it.toChatData()
        }

}
