/*
 * Declares a suspending use case that applies a reaction to one chat message.
 */
package io.brasarel.sdk.chat.domain.interactors

import io.brasarel.sdk.models.MessageReaction

interface ReactOnMessage {
    suspend operator fun invoke(chatId: Long, messageId: Long, reaction: MessageReaction) : Unit
}
