/*
 * Declares a single slash-rooted search request over one channel's posts, paged by limit and
 * offset.
 */
package io.brasarel.sdk.data.api

import io.brasarel.sdk.data.api.beans.PagedResponse
import io.brasarel.sdk.data.api.beans.posts.common.PostBean
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PostSearchApi {

    /**
     * chatId fills the channel_id segment.
     */
    @GET("/api/v4/channels/{channel_id}/search")
    suspend fun search(
        @Path("channel_id") chatId: Long,
        @Query("query") query: String,
        @Query("limit") limit: Int, @Query("offset") offset: Int): PagedResponse<PostBean>

}
