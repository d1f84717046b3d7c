/*
 * Declares Retrofit suspend endpoints for a story item's comments: listing comments or replies,
 * posting either as form fields, and reacting to one comment. Every path needs both story and item
 * ids; replies differ only by parentId, sent as a query on reads and a form field on writes.
 */
package io.brasarel.sdk.v2.data.api.comments

import io.brasarel.sdk.v2.data.api.comments.beans.CommentBean
import io.brasarel.sdk.v2.data.api.comments.beans.PostReactionsResponse
import io.brasarel.sdk.v2.data.api.content.beansV2.PagedResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommentsService {

  @GET("stories/{story_id}/items/{item_id}/comments")
  suspend fun getComments(
    @Path("story_id") storyId: Long,
    @Path("item_id") itemId: Long,
  ): PagedResponse<CommentBean>

  /**
   * Same URL as getComments; only the parentId query parameter tells the two requests apart.
   */
  @GET("stories/{story_id}/items/{item_id}/comments")
  suspend fun getReplies(
    @Path("story_id") storyId: Long,
    @Path("item_id") itemId: Long,
    @Query("parentId") parentId: Long,
  ): PagedResponse<CommentBean>

  @FormUrlEncoded
  @POST("stories/{story_id}/items/{item_id}/comments")
  suspend fun postComment(
    @Path("story_id") storyId: Long,
    @Path("item_id") itemId: Long,
    @Field("comment") comment: CharSequence
  ): CommentBean

  @FormUrlEncoded
  @POST("stories/{story_id}/items/{item_id}/comments")
  suspend fun postReply(
    @Path("story_id") storyId: Long,
    @Path("item_id") itemId: Long,
    @Field("parentId") parentId: Long,
    @Field("comment") comment: CharSequence
  ): CommentBean

  /**
   * The reaction string goes in a form field, and commentId picks the comment in the path.
   */
  @FormUrlEncoded
  @POST("stories/{story_id}/items/{item_id}/comments/{comment_id}/reactions")
  suspend fun postReaction(
    @Path("story_id") storyId: Long,
    @Path("item_id") itemId: Long,
    @Path("comment_id") commentId: Long,
    @Field("reaction") reaction: String,
  ): PostReactionsResponse
}
