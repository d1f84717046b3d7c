/*
 * Internal Retrofit endpoint that loads a channel's notifications from an offset, returned as a
 * Deferred NotificationsResponse.
 */
package io.brasarel.sdk.net.apis

import io.brasarel.sdk.net.beans.notifications.NotificationsResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface NotificationService {

    @GET("channels/{channel}/notifications")
    fun loadNotificationAsync(
            @Path("channel") channel: Long,
            @Query("offset") offset: Int): Deferred<NotificationsResponse>

}
