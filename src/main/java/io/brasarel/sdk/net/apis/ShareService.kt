/*
 * Declares Retrofit endpoints that post content to a story or a chat and read back the channels,
 * the chats and the parsed URL data needed to pick a target. Text, article and social posts share
 * one JSON endpoint per target, and the body type chosen by the caller decides the JSON that Gson
 * writes. Images and videos go to separate sub-paths as raw OkHttp bodies. Every post returns
 * Deferred<Unit>, so only success or failure reaches the caller. A separate call parses a URL into
 * a raw JsonObject.
 */
package io.brasarel.sdk.net.apis

import com.google.gson.JsonObject
import io.brasarel.sdk.data.extention.ArticlePost
import io.brasarel.sdk.data.extention.SocialPost
import io.brasarel.sdk.data.extention.TextPost
import io.brasarel.sdk.net.beans.share.ChannelBean
import io.brasarel.sdk.net.beans.share.ChatListBean
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ShareService {

    ////////////////////////////////////////////////////

    @POST("extension/story/{storyId}")
    fun postTextToStoryAsync(
            @Path("storyId") storyId: Long,
            @Body text: TextPost
    ): Deferred<Unit>

    /**
     * Hits the same URL as the text post; only the serialized ArticlePost body differs.
     */
    @POST("extension/story/{storyId}")
    fun postArticleToStoryAsync(
            @Path("storyId") storyId: Long,
            @Body article: ArticlePost
    ): Deferred<Unit>

    /**
     * Hits the same URL as the text and article posts, with a SocialPost body.
     */
    @POST("extension/story/{storyId}")
    fun postSocialToStoryAsync(
            @Path("storyId") storyId: Long,
            @Body social: SocialPost
    ): Deferred<Unit>

    /**
     * The RequestBody is sent unchanged, so the caller sets its content type and bytes; no
     * multipart encoding is declared here.
     */
    @POST("extension/story/{storyId}/image")
    fun postImageToStoryAsync(
            @Path("storyId") storyId: Long,
            @Body image: RequestBody
    ): Deferred<Unit>

    /**
     * Works like the image post but targets the video sub-path.
     */
    @POST("extension/story/{storyId}/video")
    fun postVideoToStoryAsync(
            @Path("storyId") storyId: Long,
            @Body video: RequestBody
    ): Deferred<Unit>

    ////////////////////////////////////////////////////

    @POST("chats/{chatId}/items")
    fun postTextToChatAsync(@Path("chatId") chatId: Long, @Body text: TextPost): Deferred<Unit>

    /**
     * The chat posts mirror the story posts, with chats/{chatId}/items replacing the story path.
     */
    @POST("chats/{chatId}/items")
    fun postArticleToChatAsync(
        @Path("chatId") chatId: Long,
        @Body article: ArticlePost
    ): Deferred<Unit>

    @POST("chats/{chatId}/items")
    fun postSocialToChatAsync(@Path("chatId") chatId: Long, @Body social: SocialPost): Deferred<Unit>

    /**
     * The image and video chat posts take raw bodies, like their story counterparts.
     */
    @POST("chats/{chatId}/items/image")
    fun postImageToChatAsync(@Path("chatId") chatId: Long, @Body image: RequestBody): Deferred<Unit>

    @POST("chats/{chatId}/items/video")
    fun postVideoToChatAsync(@Path("chatId") chatId: Long, @Body video: RequestBody): Deferred<Unit>

    ////////////////////////////////////////////////////

    @GET("channels")
    fun getChannelsAsync(
        @Query("read-only") readOnly: Boolean = false,
        @Query("unpublished") unpublished: Boolean = true
    ): Deferred<List<ChannelBean>>

    /**
     * The channel id fills the {channel} placeholder. When called from Kotlin, the preceding
     * channel listing defaults to readOnly false and unpublished true.
     */
    @GET("channels/{channel}/chats")
    fun getChatsAsync(@Path("channel") channel: Long): Deferred<ChatListBean>

    ////////////////////////////////////////////////////

    @FormUrlEncoded
    @POST("extension/parse")
    fun parseUrl(@Field("url") url: String): Deferred<JsonObject>

}
