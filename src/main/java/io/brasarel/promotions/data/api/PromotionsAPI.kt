/*
 * Declares a suspending Retrofit call that fetches the promoted chats of one channel.
 */
package io.brasarel.promotions.data.api

import io.brasarel.promotions.data.api.models.PromotedChatsResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface PromotionsAPI {
    /**
     * The leading slash makes this path resolve from the host root, replacing any path in the base
     * URL.
     */
    @GET("/api/v4/channels/{channel_id}/chats/promotions")
    suspend fun getPromotedChats(@Path("channel_id") channelId: Long): PromotedChatsResponse
}
