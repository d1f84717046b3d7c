/*
 * Models a notification from JSON, with flags for whether the user has seen it and whether it can
 * be opened.
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class TNotification (
        @SerializedName("id") val notificationId: Long,
        @SerializedName("organisationId") val organisationId: Long,
        @SerializedName("channelId") val channelId: Long?,
        @SerializedName("title") val title: String,
        @SerializedName("message") val message: String,
        @SerializedName("created") val created: Date,
        @SerializedName("storyId") val storyId: Long?,
        @SerializedName("itemId") val itemId: Long?,
        @SerializedName("url") val url: String?
) {
    /**
     * Declared outside the constructor, so this flag is not part of the data class's equals,
     * hashCode, copy or toString.
     */
    var isSeen: Boolean = true
    /**
     * True when a url exists, or when both story and item ids exist. For example, url null,
     * storyId 5 and itemId null gives false.
     */
    val canOpen get() = (url != null) or (storyId != null && itemId != null)
}
