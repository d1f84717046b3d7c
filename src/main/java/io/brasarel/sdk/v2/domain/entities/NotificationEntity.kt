/*
 * Notification record declared as a plain class, so two instances compare by identity, not by
 * their field values.
 */
package io.brasarel.sdk.v2.domain.entities

import java.util.Date

/**
 * Only channelId, storyId, itemId and url may be null.
 */
class NotificationEntity(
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
        val url: String?)
