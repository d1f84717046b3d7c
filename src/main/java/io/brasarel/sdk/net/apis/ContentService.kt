/*
 * Retrofit endpoints for channels, stories, story items, chat attachments, the news feed and item
 * reactions. Paths are relative, so they resolve under the base URL's path. Several calls exist
 * both as a Deferred variant and as a suspend variant for the same endpoint. Kotlin default
 * arguments are filled in before Retrofit sees the call, so omitted flags are still sent.
 */
package io.brasarel.sdk.net.apis

import io.brasarel.sdk.model.TChannel
import io.brasarel.sdk.model.TItem
import io.brasarel.sdk.model.TStory
import io.brasarel.sdk.net.beans.FeedPagingResponse
import io.brasarel.sdk.net.beans.PostReactionsResponse
import io.brasarel.sdk.net.response.PagingResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ContentService {

    @GET("channels")
    fun loadChannelsAsync(
            @Query("unpublished") unpublished: Boolean,
            @Query("read-only") readonly: Boolean
    ): Deferred<List<TChannel>>

    /**
     * Unless overridden, it sends excludeItems=true and excludePinned=true.
     */
    @GET("channels/{channel}")
    fun loadStoriesAsync(
            @Path("channel") channelId: Long,
            @Query("excludeItems") excludeItems: Boolean = true,
            @Query("excludePinned") excludePinned: Boolean = true): Deferred<List<TStory>>

    @GET("channels/{channel}")
    suspend fun loadStories(
            @Path("channel") channelId: Long,
            @Query("excludeItems") excludeItems: Boolean = true,
            @Query("excludePinned") excludePinned: Boolean = true): List<TStory>

    @GET("stories/{storyId}/items")
    fun loadStoryItemsAsync(
            @Path("storyId") storyId: Long,
            @Query("offset") offset: Int): Deferred<PagingResponse<TItem>>

    @GET("stories/{storyId}/items")
    suspend fun loadStoryPosts(
            @Path("storyId") storyId: Long,
            @Query("offset") offset: Int): PagingResponse<TItem>

    /**
     * channelId fills the chatId segment and itemId goes out as the id query. The result is a
     * list.
     */
    @GET("chats/{chatId}/items")
    suspend fun getAttachment(
            @Path("chatId") channelId: Long,
            @Query("id") itemId: Long): List<TItem>


    @GET("stories/{storyId}/items/{itemId}")
    fun loadItemAsync(@Path("storyId") story: Long,
                      @Path("itemId") item: Long): Deferred<TItem>

    /**
     * Retrofit omits null query values, so a call with only channelId sends no timestamp, reverse
     * or limit.
     */
    @GET("channels/{channel}/news-feed")
    suspend fun loadNewsFeed(
            @Path("channel") channelId: Long,
            @Query("timestamp") lastLoadedId: Long? = null,
            @Query("reverse") reverse: Boolean? = null,
            @Query("limit") limit: Int? = null
    ): FeedPagingResponse

    @GET("channels/{channel}/news-feed")
    fun loadNewsFeedAsync(@Path("channel") channelId: Long,
                          @Query("timestamp") lastLoadedId: Long? = null,
                          @Query("reverse") reverse: Boolean? = null,
    ): Deferred<FeedPagingResponse>

    /**
     * reaction is form-encoded; Retrofit leaves a null value out of the body.
     */
    @POST("stories/{storyId}/items/{itemId}/reaction")
    @FormUrlEncoded
    fun postReactionAsync(
            @Path("storyId") storyId: Long,
            @Path("itemId") itemId: Long,
            @Field("reaction") reaction: String?
    ): Deferred<PostReactionsResponse>

}
