/*
 * Publishes whether the user is typing in a chat by setting a presence state with an isTyping flag
 * on the chat's descriptor, suspending until that request completes.
 */
package io.brasarel.sdk.data.usecases

import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.domain.usecases.chat.SetTypingStatus
import io.brasarel.sdk.messaging.Descriptor
import io.brasarel.sdk.messaging.utils.await
import io.brasarel.sdk.other.json

internal class SetTypingStatusImpl : SetTypingStatus {

    /**
     * Read once, when this instance is created.
     */
    private val messaging = Brasarel.messaging

    override suspend fun invoke(chatId: Long, typing: Boolean) {
        val eventDescriptor = Descriptor.CHAT.descriptor(chatId)
        messaging.mPubNub.setPresenceState(
            listOf(eventDescriptor),
            json {
                "isTyping" /= typing
            }
        ).await()
    }


}
