/*
 * Immutable value pairing a channel id and title with its list of chats.
 */
package io.brasarel.sdk.v2.domain.entities.forward

import io.brasarel.sdk.domain.entity.Chat

data class ForwardGroup(
    val channelId: Long,
    val title: String,
    val chats: List<Chat>
)
