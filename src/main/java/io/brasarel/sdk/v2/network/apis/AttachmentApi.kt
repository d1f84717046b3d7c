/*
 * Retrofit declaration for fetching chat items by their ids.
 */
package io.brasarel.sdk.v2.network.apis

import io.brasarel.sdk.v2.models.IPost

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AttachmentApi {
    /**
     * ids is one comma-joined string, and the returned list may hold null entries.
     */
    @GET("/api/v3/chats/{chatId}/items")
    suspend fun getAttchmentsByIds(
        @Path("chatId") chatId: Long,
        @Query("ids") ids: String
    ): List<IPost?>
}
