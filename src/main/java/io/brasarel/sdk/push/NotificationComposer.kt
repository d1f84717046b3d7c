/*
 * The contract for composers: match tests a RemoteMessage, and notificationId and process build
 * the Android Notification.
 */
package io.brasarel.sdk.push

import android.app.Notification
import android.content.Context
import com.google.firebase.messaging.RemoteMessage

interface NotificationComposer {
    fun match(message: RemoteMessage): Boolean
    fun notificationId(ctx: Context, message: RemoteMessage): Int
    fun process(ctx: Context, message: RemoteMessage): Notification
}
