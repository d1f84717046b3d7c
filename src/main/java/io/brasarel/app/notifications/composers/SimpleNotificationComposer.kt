package io.brasarel.app.notifications.composers

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage

import io.brasarel.app.NotificationUtil
import io.brasarel.app.R
import io.brasarel.sdk.push.NotificationComposer

import kotlin.random.Random

/**
 * Fallback composer for pushes with no itemType or itemType "default".
 */
class SimpleNotificationComposer : NotificationComposer {

    override fun match(rm: RemoteMessage): Boolean {
        if (rm.notification == null) {
            return false
        }

        // A missing key and "default" are treated the same.
        return (rm.data["itemType"] == null || rm.data["itemType"] == "default")
    }

    override fun notificationId(context: Context, rm: RemoteMessage): Int {

        return Random.nextInt(10000)
    }

    override fun process(context: Context, rm: RemoteMessage): Notification {

        // Unlike the other composers, no component is set, so the tap goes wherever the intent
        // from toIntent resolves.
        // Intents that differ only in extras share one PendingIntent unless the request codes
        // differ: the payload's hash keeps each payload's notification opening with its own.
        val pendingIntent = PendingIntent.getActivity(context, rm.data.hashCode(), rm.toIntent(),
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_ONE_SHOT)

        val builder = NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id))
            .setContentTitle(rm.notification!!.title)
            .setContentText(rm.notification!!.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(rm.notification!!.body))
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.brasarel_message_notification_small)
            .setContentIntent(pendingIntent)

        // Sound is set only when a default sound is available.
        NotificationUtil.getDefaultSound(context)?.let { builder.setSound(it) }
        return builder.build()
    }
}
