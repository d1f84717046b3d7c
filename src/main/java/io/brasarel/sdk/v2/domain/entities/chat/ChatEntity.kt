/*
 * Immutable value object for one chat, carrying its settings, counts, thumbnails, timestamps and
 * an optional pinned item.
 */
package io.brasarel.sdk.v2.domain.entities.chat

import java.util.Date

/**
 * Being a data class, equality and hashCode compare every field, including the thumbnail list and
 * both dates; pinned may be null.
 */
data class ChatEntity(
        val id: Long,
        val channelId: Long?,
        val name: String,
        val payload: String,
        val type: String,
        val access: String?,
        val accessType: String,
        val publicToJoin: Boolean,
        val userCount: Int,
        val recipientId: Long?,
        val storyId: Long?,
        val itemId: Long?,
        val level: String,
        val descriptor: String,
        val thumbnails: List<ThumbEntity>,
        val created: Date,
        val updated: Date,
        val pinned: PinnedEntity?
)
