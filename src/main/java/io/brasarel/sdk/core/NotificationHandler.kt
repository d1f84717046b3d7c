package io.brasarel.sdk.core

import io.brasarel.sdk.push.massages.PushMessage

/**
 * Implementations receive each incoming push message as a PushMessage.
 */
interface NotificationHandler {
    /**
     * Called when a notification is received by the app.
     * @param message The notification message data
     */
    fun onNotificationReceived(message: PushMessage)
}
