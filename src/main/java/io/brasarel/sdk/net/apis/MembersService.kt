/*
 * Retrofit endpoints to list a chat's members, fetch one platform user and create a chat, each
 * returned as a Deferred.
 */
package io.brasarel.sdk.net.apis

import com.google.gson.JsonObject
import io.brasarel.sdk.model.members.ChatMemberBeam
import io.brasarel.sdk.model.members.PlatformMemberBean
import io.brasarel.sdk.net.beans.ChatBean
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MembersService {

    @GET("channels/{CHANNEL_ID}/chats/{CHAT_ID}/users")
    fun getChatMembersAsync(@Path("CHANNEL_ID") channelId: Long, @Path("CHAT_ID") chatId: Long): Deferred<List<ChatMemberBeam>>

    @GET("user/{USER_ID}")
    fun getPlatformMember(@Path("USER_ID") memberId: Long): Deferred<PlatformMemberBean>

    /**
     * The leading slash resolves from the host root, unlike the relative paths above. This is the
     * same endpoint as ChatService.createChat, but it returns a Deferred.
     */
    @POST("/api/v3/channels/{channel}/chats")
    fun createChatAsync(@Path("channel") channel: Long, @Body members: JsonObject): Deferred<ChatBean>


}
