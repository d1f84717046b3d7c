/*
 * Plain record of one chat's ids, access settings, payload and timestamps.
 */
package io.brasarel.sdk.v2.data.api.chats.beans

import java.util.Date

/**
 * storyId and itemId are nullable; every other field is required.
 */
data class ChatBean(
    val chatId: Long,
    val channelId: Long,
    val organisationId: Long,
    val name: String,
    val access: String,
    val payload: String,
    val type: String,
    val accessType: String,
    val storyId: Long?,
    val itemId: Long?,
    val created: Date,
    val updated: Date,
    val level: String,
)
