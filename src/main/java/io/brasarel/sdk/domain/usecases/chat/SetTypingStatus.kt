/*
 * Contract for reporting whether the user is typing in a channel.
 */
package io.brasarel.sdk.domain.usecases.chat

interface SetTypingStatus {

    suspend operator fun invoke(channelID: Long, isTyping: Boolean)
}
