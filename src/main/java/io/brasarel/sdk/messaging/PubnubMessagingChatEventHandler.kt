/*
 * Routes incoming chat events by type: only attachment messages reach onAttachmentReceived, and
 * every other event is ignored.
 */
package io.brasarel.sdk.messaging

import io.brasarel.messaging.beans.chat.AttachmentMessage
import io.brasarel.messaging.beans.chat.ChatEvent

internal suspend fun PubnubMessaging.ChatEventHandler.handleChatEvent(event: ChatEvent) {
    when (event) {
        is AttachmentMessage -> onAttachmentReceived(event)
        else -> {/* do nothing */}
    }
}
