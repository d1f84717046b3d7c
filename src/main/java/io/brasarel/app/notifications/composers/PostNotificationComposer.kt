/*
 * Turns push messages for content posts into tappable notifications that open MainActivity with
 * the message data as extras. match accepts a message only when it has a notification payload and
 * its itemType is one of TYPES. A caller asks match first and calls process only when it returns
 * true. The notification id is random, while the PendingIntent request code comes from itemId.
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

class PostNotificationComposer : NotificationComposer {

    companion object {
        /**
         * The itemType values this composer claims; adding a value here routes that type to it.
         */
        val TYPES: Array<String> = arrayOf("article", "quote", "social", "video", "audio", "image", "editorial")
    }

    override fun match(rm: RemoteMessage): Boolean {
        if (rm.notification == null) {
            return false
        }
        // contains is false for an absent itemType, so a message with no itemType never matches
        // here.
        if (!TYPES.contains(rm.data["itemType"])) {
            return false
        }
        return true
    }

    override fun notificationId(context: Context, rm: RemoteMessage): Int {
        // Each call draws a fresh id from 0 to 9999, so posts usually show as separate
        // notifications; two that draw the same id replace each other.
        return Random.nextInt(10000)
    }

    override fun process(context: Context, rm: RemoteMessage): Notification {

        // An itemId that is absent or not an Int, such as "abc", gives request code 0, so all such
        // posts share that one code.
        val intent = rm.toIntent().apply { component = ComponentName(context, MainActivity::class.java) }
        // Intents that differ only in extras share one PendingIntent unless the request codes
        // differ: the post's id keeps each post's notification opening that post.
        val pendingIntent = PendingIntent.getActivity(context, rm.data["itemId"]?.toIntOrNull() ?: 0, intent,
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_ONE_SHOT)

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
