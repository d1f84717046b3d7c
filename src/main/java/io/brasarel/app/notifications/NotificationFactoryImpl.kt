/*
 * Receives Firebase messages and hands each one to the first composer in the list whose match
 * accepts it. That composer supplies both the notification id and the built notification, which is
 * then posted through the system NotificationManager. A message that no composer matches is
 * dropped without any notification.
 */
package io.brasarel.app.notifications

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import io.brasarel.app.notifications.composers.CommentNotificationComposer
import io.brasarel.app.notifications.composers.LinkNotificationComposer
import io.brasarel.app.notifications.composers.PostNotificationComposer
import io.brasarel.app.notifications.composers.SimpleNotificationComposer
import io.brasarel.sdk.push.NotificationComposer
import io.brasarel.sdk.push.NotificationFactory

class NotificationFactoryImpl(val app: Application): NotificationFactory {

    private val nm by lazy { app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
    /**
     * Order matters: firstOrNull picks the earliest match, so a message matching several composers
     * goes to the one listed first.
     */
    private val composers : List<NotificationComposer> = listOf(
        CommentNotificationComposer(),
        SimpleNotificationComposer(),
        LinkNotificationComposer(),
        PostNotificationComposer(),
    )

    override fun onReceiveNotification(rm: RemoteMessage) {
        val composer = composers.firstOrNull { it.match(rm) } ?: return
        // Posting with an id already in use replaces that notification.
        val id = composer.notificationId(app, rm)
        val notif = composer.process(app, rm)

        nm.notify(id, notif)
    }

}
