/*
 * Gson-mapped reply carrying count, limit and the notifications list read from the "data" key.
 */
package io.brasarel.sdk.net.beans.notifications

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.model.TNotification

internal class NotificationsResponse(
    @SerializedName("count")
    val count: Long,
    @SerializedName("limit")
    val limit: Long,
    @SerializedName("data")
    val data: List<TNotification>
)
