/*
 * Turns push messages flagged as comment notices into tappable Android notifications that open
 * MainActivity. A caller asks match first and calls process only when it returns true, which is
 * what lets process read the notification payload. notificationId supplies both the id and the
 * PendingIntent request code, so one comment id maps to one notification slot. The body is looked
 * up as a localized string rather than read from the message body.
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
import io.brasarel.sdk.util.getStringByName

import kotlin.random.Random

class CommentNotificationComposer : NotificationComposer {

    override fun match(rm: RemoteMessage): Boolean {
        if (rm.notification == null) {
            return false
        }
        // The key checked here is "type", not "itemType", so a message with both keys is judged
        // only on this one.
        if (rm.data["type"] != "comment") {
            return false
        }
        return true
    }

    override fun notificationId(context: Context, rm: RemoteMessage): Int {
        // A numeric commentId such as "42" gives id 42; an absent one gives a random id from 0 to
        // 9999; a non-numeric one makes toInt throw.
        return rm.data["commentId"]?.toInt() ?: Random.nextInt(10000)
    }

    override fun process(context: Context, rm: RemoteMessage): Notification {

        val intent = rm.toIntent().apply { component = ComponentName(context, MainActivity::class.java) }
        // FLAG_IMMUTABLE exists only from API 23, so older devices get 0; FLAG_ONE_SHOT lets the
        // intent fire only once.
        // The notification's id (the comment's) as request code: intents that differ only in
        // extras would otherwise share one PendingIntent.
        val pendingIntent = PendingIntent.getActivity(context, notificationId(context, rm), intent,
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_ONE_SHOT)

        // The text is resolved from bodyLocalizationKey and its args through getStringByName, so a
        // comment notice shows the app's own string rather than the sent body.
        val builder = NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id))
            .setContentTitle(rm.notification?.title)
            .setContentText(context.getStringByName(rm.notification?.bodyLocalizationKey ?: "", rm.notification?.bodyLocalizationArgs ?: arrayOf()))
            .setStyle(NotificationCompat.BigTextStyle().bigText(context.getStringByName(rm.notification?.bodyLocalizationKey ?: "", rm.notification?.bodyLocalizationArgs ?: arrayOf())))
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.brasarel_message_notification_small)
            .setContentIntent(pendingIntent)

        // A sound is set only when getDefaultSound returns one; otherwise the builder is left
        // without a sound.
        NotificationUtil.getDefaultSound(context)?.let { builder.setSound(it) }
        return builder.build()
    }
}
