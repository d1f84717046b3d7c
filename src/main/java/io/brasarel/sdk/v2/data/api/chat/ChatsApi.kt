/*
 * Retrofit interface with two suspending GET calls under a channel: one returns a single chat, the
 * other the channel's chat list.
 */
package io.brasarel.sdk.v2.data.api.chat

import io.brasarel.sdk.v2.data.api.chat.beans.ChatBean
import io.brasarel.sdk.v2.data.api.chat.beans.ChatsResponse
import retrofit2.http.GET
import retrofit2.http.Path

@Deprecated("")
interface ChatsApi {

    @GET("channels/{channelId}/chats/{chatiId}")
    suspend fun getChat(
        @Path("channelId") channelId: Long,
        @Path("chatiId") chatId: Long
    ): ChatBean

    @GET("channels/{channelId}/chats/")
    suspend fun getChats(
        @Path("channelId") channelId: Long
    ): ChatsResponse

}
