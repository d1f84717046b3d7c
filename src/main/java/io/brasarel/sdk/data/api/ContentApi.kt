/*
 * Declares the Retrofit content endpoints for channels, stories, story posts, the news feed,
 * reactions on posts and comments, and translation. Each suspend method maps its arguments to path
 * segments, query parameters, form fields or a JSON body, and returns beans that the converter
 * builds from the response.
 */
package io.brasarel.sdk.data.api

import io.brasarel.sdk.data.api.beans.PagedResponse
import io.brasarel.sdk.data.api.beans.ReactionResponceBean
import io.brasarel.sdk.data.api.beans.channels.ChannelBean
import io.brasarel.sdk.data.api.beans.comments.CommentReactionResult
import io.brasarel.sdk.data.api.beans.posts.common.PostBean
import io.brasarel.sdk.data.api.beans.posts.common.PostReactionBean
import io.brasarel.sdk.data.api.beans.stories.StoryBean
import io.brasarel.sdk.data.api.beans.translate.TranslateRequest
import io.brasarel.sdk.data.api.beans.translate.TranslateResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ContentApi {

    /**
     * Both flags default to true and are sent as read-only=true&unpublished=true unless a caller
     * passes false.
     */
    @GET("channels")
    suspend fun loadChannels(
        @Query("read-only") readOnly: Boolean = true,
        @Query("unpublished") unpublished: Boolean = true
    ): List<ChannelBean>

    /**
     * includeComments is nullable: it is true by default, and passing null drops the parameter
     * from the URL.
     */
    @GET("/api/v4/channels/{channel_id}")
    suspend fun loadStories(
        @Path("channel_id") channelId: Long,
        @Query("excludeItems") excludeItems: Boolean = false,
        @Query("excludePinned") excludePinned: Boolean = false,
        @Query("onlyIncludedInMixTab") onlyIncludedInMixTab: Boolean = false,
        @Query("includeComments") includeComments: Boolean? = true
    ): List<StoryBean>

    /**
     * Asks for an uncompressed response body, and getAttachments below sends the same header.
     */
    @Headers("Accept-Encoding: identity")
    @GET("chats/{chat_id}/items")
    suspend fun getAttachment(@Path("chat_id") chatId: Long, @Query("id") id: Long): List<PostBean>

    @Headers("Accept-Encoding: identity")
    @GET("chats/{chat_id}/items")
    suspend fun getAttachments(@Path("chat_id") chatId: Long, @Query("id") ids: List<Long>): List<PostBean>

    /**
     * A null offset or limit is left out of the query, so a call that keeps the defaults sends
     * only includeComments=true.
     */
    @GET("/api/v4/channels/{channel_id}/news-feed")
    suspend fun loadFeed(@Path("channel_id") channelId: Long,
                         @Query("offset") offset: Int? = null,
                         @Query("limit") limit: Int? = null,
                         @Query("includeComments") includeComments: Boolean? = true
    ): PagedResponse<PostBean>

    /**
     * The argument named chatId fills the STORY_ID segment, and offset has no default here.
     */
    @GET("/api/v4/stories/{STORY_ID}/items")
    suspend fun loadStoryItems(@Path("STORY_ID") chatId: Long,
                               @Query("offset") offset: Int,
                               @Query("includeComments") includeComments: Boolean? = true
    ): PagedResponse<PostBean>

    @GET("/api/v4/stories/{story_id}/items/{item_id}")
    suspend fun getPost(@Path("story_id") chatId: Long,
                               @Path("item_id") postId: Long
    ): PostBean

    /**
     * The request is form-encoded, so Retrofit's string conversion turns the reaction bean into
     * the reaction form field instead of sending it as JSON.
     */
    @FormUrlEncoded
    @POST("stories/{storyId}/items/{postId}/reaction")
    suspend fun postReaction(@Path("storyId") storyId: Long,
                             @Path("postId") postId: Long,
                             @Field("reaction") postReaction: PostReactionBean
    ): ReactionResponceBean

    /**
     * The configured converter writes the request as the body.
     */
    @POST("translate")
    suspend fun translate(@Body request: TranslateRequest): TranslateResponse

    /**
     * Here the reaction travels as a plain string form field.
     */
    @FormUrlEncoded
    @POST("stories/{story_id}/items/{item_id}/comments/{comment_id}/reactions")
    suspend fun postReactionOnComment(
        @Path("story_id") storyId: Long,
        @Path("item_id") postId: Long,
        @Path("comment_id") commentId: Long,
        @Field("reaction") reaction: String
    ): CommentReactionResult

}
