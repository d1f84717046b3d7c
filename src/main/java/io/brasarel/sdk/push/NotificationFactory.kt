/*
 * A single-method functional interface, so a lambda can receive each RemoteMessage.
 */
package io.brasarel.sdk.push

import com.google.firebase.messaging.RemoteMessage

fun interface NotificationFactory {
    fun onReceiveNotification(notification: RemoteMessage)
}
