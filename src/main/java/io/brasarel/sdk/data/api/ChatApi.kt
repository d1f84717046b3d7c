/*
 * Declares the Retrofit chat endpoints for listing a channel's chats, fetching one chat, reading
 * members by page or by id, and creating, joining and leaving chats. Each method is a suspend call
 * whose JSON reply is read into the nested response classes or the chat beans. Paths that begin
 * with a slash resolve from the host root, while the others are appended to the base URL's path.
 */
package io.brasarel.sdk.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import io.brasarel.sdk.data.api.beans.chat.ChatBean
import io.brasarel.sdk.data.api.beans.chat.CreateDirectChatRequest
import io.brasarel.sdk.data.api.beans.chat.MemberBean
import io.brasarel.sdk.data.api.beans.posts.common.PostBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatApi {

    /**
     * Sends the same request as getChatsV4, and the argument fills the CHANNEL_ID segment whatever
     * its name.
     */
    @GET("/api/v4/channels/{CHANNEL_ID}/chats")
    suspend fun getChats(
        @Path("CHANNEL_ID") userId: Long
    ): ChatsResponse

    @GET("/api/v4/channels/{CHANNEL_ID}/chats")
    suspend fun getChatsV4(
        @Path("CHANNEL_ID") channelId: Long
    ): ChatsResponse

    /**
     * Each id becomes its own ids parameter, so ids [3, 7] gives ?ids=3&ids=7, and this v3 route
     * returns a bare member list instead of a paged wrapper.
     */
    @GET("/api/v3/channels/{CHANNEL_ID}/chats/{CHAT_ID}/users")
    suspend fun getMembersByIdsV3(
        @Path("CHANNEL_ID") userId: Long,
        @Path("CHAT_ID") chatId: Long,
        @Query("ids") ids: List<Long>
    ): List<MemberBean>

    @GET("/api/v4/channels/{CHANNEL_ID}/chats/{CHAT_ID}/users")
    suspend fun getMembersByIdsV4(
        @Path("CHANNEL_ID") channelId: Long,
        @Path("CHAT_ID") chatId: Long,
        @Query("ids") ids: List<Long>
    ): MembersPagingResponse

    /**
     * publishKey and subscribeKey in the JSON map to pubKey and subKey, and unlike the two paging
     * wrappers below, no ignoreUnknown is declared here.
     */
    data class ChatsResponse(
        @JsonProperty("chats") val chats: List<ChatBean>,
        @JsonProperty("token")val token: String,
        @JsonProperty("publishKey")val pubKey: String,
        @JsonProperty("subscribeKey")val subKey: String
    )

    /**
     * total is read from the JSON field usersTotal, and any extra fields are skipped.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class MembersPagingResponse(
        @JsonProperty("users") val users: List<MemberBean>,
        @JsonProperty("usersTotal") val total: Int
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ChatsPagingResponse(
        @JsonProperty("chats") val chats: List<ChatBean>
    )

    @GET("/api/v4/channels/{channelId}/chats/{chatId}/users")
    suspend fun getMembers(
        @Path("channelId") channelId: Long,
        @Path("chatId") chatId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): MembersPagingResponse

    @GET("/api/v4/channels/{channelId}/chats/{chatId}/users")
    suspend fun getMembersByIds(
        @Path("channelId") channelId: Long,
        @Path("chatId") chatId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("ids") ids: List<Long>
    ): MembersPagingResponse

    @GET("/api/v3/channels/{channelId}/chats/{chatId}")
    suspend fun getChat(
        @Path("channelId") channelId: Long,
        @Path("chatId") chatId: Long
    ): ChatBean

    /**
     * Both paging arguments default to null, and Retrofit leaves out null query values, so a bare
     * call sends neither offset nor limit.
     */
    @GET("/api/v4/channels/{CHANNEL_ID}/chats/public")
    suspend fun getPublicChats(
        @Path("CHANNEL_ID") channelId: Long,
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null
    ): ChatsPagingResponse

    /**
     * The path is relative, so it lands under the base URL's path, unlike the slash-rooted routes
     * above.
     */
    @GET("chats/{chat_id}/items")
    suspend fun getAttachments(@Path("chat_id") chatId: Long, @Query("id") ids: List<Long>): List<PostBean>
    @POST("/api/v3/channels/{channel}/chats")
    suspend fun createChat(@Path("channel") channelId: Long, @Body request: CreateDirectChatRequest): ChatBean

    /**
     * Serialized as {"self":true} unless the caller passes false.
     */
    data class LeaveChatInput(@JsonProperty("self") val self: Boolean = true)

    /**
     * Returns nothing, so the response body is not read.
     */
    @POST("channels/{channelId}/chats/{chatId}/users/remove")
    suspend fun leaveChat(
        @Path("channelId") channelId: Long,
        @Path("chatId") chatId: Long,
        @Body input: LeaveChatInput
    )

    data class JoinChatInput(@JsonProperty("self") val self: Boolean = true)

    @POST("channels/{channelId}/chats/{chatId}/users")
    suspend fun joinChat(
        @Path("channelId") channelId: Long,
        @Path("chatId") chatId: Long,
        @Body input: JoinChatInput
    )



}
