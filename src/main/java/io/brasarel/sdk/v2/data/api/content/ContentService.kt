/*
 * Declares the suspend Retrofit calls for channels, channel feeds, stories, story items,
 * notifications, reactions and chat attachments, each returning its response body already
 * converted into a bean, list or PagedResponse. Path placeholders in braces are filled from the
 * @Path arguments, and @Query arguments become URL query parameters. Retrofit leaves out a query
 * parameter whose value is null, so a nullable argument left at null sends nothing for that key.
 */
package io.brasarel.sdk.v2.data.api.content

import io.brasarel.sdk.v2.data.api.content.beansV2.ChannelBeanV2
import io.brasarel.sdk.v2.data.api.content.beansV2.NotificationBean
import io.brasarel.sdk.v2.data.api.content.beansV2.PagedResponse
import io.brasarel.sdk.v2.data.api.content.beansV2.PostBeanV2
import io.brasarel.sdk.v2.data.api.content.beansV2.PostReactionResponse
import io.brasarel.sdk.v2.data.api.content.beansV2.StoryBeanV2
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ContentService {

    /**
     * The form encoding sends the reaction as the request body field reaction=value, while both
     * ids go into the URL path.
     */
    @POST("stories/{STORY_ID}/items/{ITEM_ID}/reaction")
    @FormUrlEncoded
    suspend fun postReaction(@Path(value = "STORY_ID") storyId: Long,
                             @Path(value = "ITEM_ID") itemId: Long,
                             @Field("reaction") reaction: String): PostReactionResponse

    @GET("channels")
    suspend fun getChannels(@Query("unpublished") unpublished: Boolean,
                            @Query("read-only") readOnly: Boolean): List<ChannelBeanV2>

    /**
     * Calls the same endpoint and query as getChannels, but the body must be an array whose
     * elements the converter can read as strings.
     */
    @GET("channels")
    suspend fun getChannels2(@Query("unpublished") unpublished: Boolean,
                             @Query("read-only") readOnly: Boolean): List<String>

    /**
     * Pages the feed by timestamp; called with only channelId and timestamp, the query becomes
     * timestamp=value&reverse=true&limit=75.
     */
    @GET("channels/{CHANNEL_ID}/news-feed")
    suspend fun getChannelFeedByTimestamp(@Path(value = "CHANNEL_ID") channelId: Long,
                                          @Query("timestamp") timestamp: String,
                                          @Query("reverse") reverse: Boolean = true,
                                          @Query("limit") limit: Int = 75): PagedResponse<PostBeanV2>

    /**
     * With offset left at null, no offset parameter is sent. Passing null for includeComments
     * drops that parameter too.
     */
    @GET("channels/{CHANNEL_ID}/news-feed")
    suspend fun getChannelFeedByOffset(@Path(value = "CHANNEL_ID") channelId: Long,
                                       @Query("offset") offset: Int? = null,
                                       @Query("limit") limit: Int = 75,
                                       @Query("includeComments") includeComments: Boolean? = true): PagedResponse<PostBeanV2>

    @GET("channels/{CHANNEL_ID}")
    suspend fun getChannelStories(@Path(value = "CHANNEL_ID") channelId: Long,
                                  @Query("excludeItems") excludeItems: Boolean,
                                  @Query("excludePinned") excludePinned: Boolean,
                                  @Query("onlyIncludedInMixTab") onlyIncludedInMixTab: Boolean = false,
                                  @Query("includeComments") includeComments: Boolean? = true): List<StoryBeanV2>

    /**
     * The readOnly argument goes out under the query key published. The offset defaults to 0, so
     * offset=0 is sent explicitly.
     */
    @GET("channels/{CHANNEL_ID}/notifications")
    suspend fun getNotifications(@Path(value = "CHANNEL_ID") channelId: Long,
                                 @Query("published") readOnly: Boolean,
                                 @Query("offset") offset: Int? = 0): PagedResponse<NotificationBean>

    @GET("stories/{STORY_ID}/items")
    suspend fun getStoryItems(@Path(value = "STORY_ID") storyId: Long,
                              @Query("offset") offset: Int? = null,
                              @Query("includeComments") includeComments: Boolean? = true): PagedResponse<PostBeanV2>

    @GET("stories/{STORY_ID}/items/{ITEM_ID}")
    suspend fun getStoryItemById(@Path(value = "STORY_ID") storyId: Long,
                                 @Path(value = "ITEM_ID") itemId: Long): PostBeanV2

    /**
     * Here the first segment is chats, not stories, yet the response is read into the same
     * PostBeanV2 type used for story items.
     */
    @GET("chats/{chatId}/items/{attachmentId}")
    suspend fun getAttachment(@Path(value = "chatId") chatId: Long,
                              @Path(value = "attachmentId") attachmentId: Long): PostBeanV2
}
