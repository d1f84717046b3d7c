/*
 * Turns push messages whose itemType is "url" into tappable notifications that open MainActivity
 * with the message's data as intent extras. A caller asks match first and calls process only when
 * it returns true. The notification id is random, while the PendingIntent request code is taken
 * from itemUrl.
 */
package io.brasarel.app.notifications.composers

import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage

import io.brasarel.app.MainActivity
import io.brasarel.app.NotificationUtil
import io.brasarel.app.R
import io.brasarel.sdk.push.NotificationComposer

import kotlin.random.Random

class LinkNotificationComposer : NotificationComposer {

    override fun match(rm: RemoteMessage): Boolean {
        if (rm.notification == null) {
            return false
        }
        // An absent itemType fails this check, so such messages fall to another composer.
        if (rm.data["itemType"] != "url") {
            return false
        }
        return true
    }

    override fun notificationId(context: Context, rm: RemoteMessage): Int {
        // Each call draws a fresh id from 0 to 9999, so repeated links usually stack as separate
        // notifications; two that draw the same id replace each other.
        return Random.nextInt(10000)
    }

    override fun process(context: Context, rm: RemoteMessage): Notification {

        val intent = rm.toIntent().apply { component = ComponentName(context, MainActivity::class.java) }
        // Intents that differ only in extras share one PendingIntent unless the request codes
        // differ: the link's url keeps each link's notification opening that link.
        val pendingIntent = PendingIntent.getActivity(context, rm.data["itemUrl"].hashCode(), intent,
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_ONE_SHOT)

        // The !! calls hold only because match rejects a message with no notification; calling
        // process without match would throw on such a message.
        val builder = NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id))
            .setContentTitle(rm.notification!!.title)
            .setContentText(rm.notification!!.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(rm.notification!!.body))
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.brasarel_message_notification_small)
            .setContentIntent(pendingIntent)

        NotificationUtil.getDefaultSound(context)?.let { builder.setSound(it) }
        return builder.build()
    }
}
