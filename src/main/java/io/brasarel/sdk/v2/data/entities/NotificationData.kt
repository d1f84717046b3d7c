/*
 * Immutable notification record holding title and message text, creation, delivery and expiration
 * dates, sent and deleted flags, an owner, and optional channel, story, item and url links.
 */
package io.brasarel.sdk.v2.data.entities

import java.util.Date

data class NotificationData(
        val id: Long,
        val channelId: Long?,
        val title: String,
        val message: String,
        val created: Date,
        val deliveringTime: Date,
        val expirationTime: Date,
        val sent: Boolean,
        val deleted: Boolean,
        val ownerId: Long,
        val storyId: Long?,
        val itemId: Long?,
        val url: String?
)
