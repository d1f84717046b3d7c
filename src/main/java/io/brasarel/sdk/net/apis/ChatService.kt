/*
 * Retrofit endpoints to create chats, list a channel's chats and post an item into a chat. Every
 * path starts with a slash, so Retrofit resolves it from the host root and drops any path in the
 * base URL. createChat returns a Call; the others return Deferred, which needs a coroutine call
 * adapter.
 */
package io.brasarel.sdk.net.apis

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.model.TChat
import io.brasarel.sdk.net.beans.ChatBean
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ChatService {

    @POST("/api/v3/channels/{channel}/chats")
    fun createChat(
            @Path("channel") channel: Long,
            @Body members: JsonObject): Call<ChatBean>

    @GET("/api/v3/channels/{channel}/chats")
    fun getChatsAsync(@Path("channel") channel: Long): Deferred<ChatsResponce>

    /**
     * Whatever the parameter names, the first argument fills the chatId segment and the second
     * fills itemId.
     */
    @POST("/api/v3/chats/{chatId}/items/{itemId}")
    fun forwardCardAsync(@Path("chatId") itemId: Long, @Path("itemId") toChannel: Long): Deferred<Unit>

    /**
     * This overload also sends formattedText as a form-encoded body field.
     */
    @POST("/api/v3/chats/{chatId}/items/{itemId}")
    @FormUrlEncoded
    fun forwardCardAsync(@Path("chatId") itemId: Long, @Path("itemId") toChannel: Long, @Field("formattedText") text: String): Deferred<Unit>

    class ChatsResponce(@SerializedName("chats") val chats: List<TChat>)

}
