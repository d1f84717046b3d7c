/*
 * A Firebase messaging service that logs every incoming push as pretty JSON under the
 * "BrasarelPush" tag and then passes it to a new BrasarelNotificationHandler. When Firebase
 * reports a new token, it launches work on BG. For a logged-in user, that work reads the FCM token
 * and id through the injected use cases and sends both through UpdateFcmToken.
 */
package io.brasarel.sdk.push

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.kit.base.LOG
import io.brasarel.sdk.BG
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.pretty
import io.brasarel.sdk.printToLog
import io.brasarel.sdk.other.json
import io.brasarel.sdk.v2.domain.usecases.user.GetFcmId
import io.brasarel.sdk.v2.domain.usecases.user.GetFcmToken
import io.brasarel.sdk.v2.domain.usecases.user.UpdateFcmToken
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BrasarelPushMessagingService : FirebaseMessagingService(), KoinComponent {

    private val updateToken: UpdateFcmToken by inject()
    private val getFcmToken: GetFcmToken by inject()
    private val getFcmId: GetFcmId by inject()

    /**
     * Logs the notification fields and data as pretty JSON under the BrasarelPush tag before handling
     * the message.
     */
    override fun onMessageReceived(rm: RemoteMessage) {
        // Localization keys and args fall back to empty values when there is no notification
        // block, while title stays null.
        val jsonMessage = json {
            "message" /= json {
                "title" /= rm.notification?.title
                "titleLocalizationKey" /= rm.notification?.titleLocalizationKey.orEmpty()
                "titleLocalizationArgs" /= rm.notification?.titleLocalizationArgs.orEmpty()
                "bodyLocalizationKey" /= rm.notification?.bodyLocalizationKey.orEmpty()
                "bodyLocalizationArgs" /= rm.notification?.bodyLocalizationArgs.orEmpty()
            }
            "data" /= rm.data
        }.pretty()

        jsonMessage.printToLog(
            tag = "BrasarelPush"
        )


        BrasarelNotificationHandler().receive(rm, this)
    }

    override fun onNewToken(token: String) {
        BG.launch {
            // Nothing is sent for a logged-out user, or when either use case returns null.
            if (!Brasarel.isLoggedIn()) return@launch

            val fcm = getFcmToken()
                ?: return@launch
            val fcmId = getFcmId()
                ?: return@launch

            updateToken(fcm, fcmId)
        }
    }

    override fun onStart(intent: Intent?, startId: Int) {
        // Logs the intent action, or an empty string when the intent or its action is null.
        LOG.d("PushMessaging", intent?.action.orEmpty())
        super.onStart(intent, startId)
    }
}
