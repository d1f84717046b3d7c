/*
 * Retrofit endpoints for chats within a channel: fetching one chat, the chat list and its members,
 * posting a link message, turning pushes on, and joining or leaving. Every call except
 * enablePushNotifications returns a Deferred that the caller must await. enablePushNotifications
 * is a suspend function that returns the body directly.
 */
package io.brasarel.sdk.messaging.apis

import com.google.gson.JsonObject
import io.brasarel.sdk.messaging.apis.beans.MemberBean
import io.brasarel.sdk.net.beans.ChatBean
import io.brasarel.sdk.net.beans.ChatListResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BrasarelChatApi {

    @GET("channels/{channel}/chats/{chat}")
    fun getChatById(@Path("channel") cid: Long, @Path("chat") id: Long) : Deferred<ChatBean>

    @GET("channels/{channel}/chats/")
    fun getChatKeys(@Path("channel") channel: Long) : Deferred<ChatListResponse>

    @GET("channels/{channel}/chats/{chatId}/users")
    fun getUsersByChatId(@Path("channel") channel: Long, @Path("chatId") chatId: Long):
            Deferred<List<MemberBean>>

    @POST("chats/{chatId}/items")
    fun postMessageWithLink(@Path("chatId") chatId: Long, @Body body: JsonObject):
            Deferred<JsonObject>

    /**
     * The leading slash makes this path resolve from the host root instead of below the base URL's
     * path, so the request always goes to /api/v3.
     */
    @POST("/api/v3/chats/{chatId}/receive-pushes")
    suspend fun enablePushNotifications(@Path("chatId") chatId: Long, @Body body: JsonObject):
            JsonObject

    /**
     * Both membership calls take a JSON body built by the caller and yield Unit, so the caller
     * only learns whether the call succeeded or failed.
     */
    @POST("channels/{channel}/chats/{id}/users")
    fun joinChat(@Path("channel") channel: Long, @Path("id") id: Long,
            @Body body: JsonObject): Deferred<Unit>

    @POST("channels/{channel}/chats/{id}/users/remove")
    fun jeaveChat(@Path("channel") channel: Long, @Path("id") id: Long,
                  @Body body: JsonObject): Deferred<Unit>
}
