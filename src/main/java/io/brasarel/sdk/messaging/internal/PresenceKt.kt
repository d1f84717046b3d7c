/*
 * Maps a PubNub presence callback to a Presence. Typing-state changes on chat channels become
 * TypingPresence, and every other event becomes UnknownPresence.
 */
@file:JvmName("PresenceKt")

package io.brasarel.sdk.messaging.internal

import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult

import io.brasarel.sdk.messaging.Descriptor

fun PNPresenceEventResult.toPresence(): Presence {
    if (Descriptor.CHAT.match(this.channel ?: "")) {
        val chatId = Descriptor.CHAT.raw(this.channel ?: "")
        // A missing uuid yields -1, and a non-numeric one throws NumberFormatException from
        // toLong.
        val userId = uuid?.toLong() ?: -1
        when (this.event) {
            "state-change" -> {
                val payload = state?.asJsonObject
                // A state without an isTyping key counts as not typing.
                val typing = payload?.get("isTyping")?.asBoolean ?: false
                return TypingPresence(userId, chatId, typing)
            }
        }
    }
    return UnknownPresence
}
