/*
 * Immutable record of a chat. Its channel, recipient, story, item, access and pinned fields may be
 * null, and data-class generation supplies equality and copy.
 */
package io.brasarel.sdk.v2.data.entities

import java.util.Date

data class ChatData(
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
    val thumbnails: List<ThumbData>,
    val created: Date,
    val updated: Date,
    val pinned: PinnedData?
)
