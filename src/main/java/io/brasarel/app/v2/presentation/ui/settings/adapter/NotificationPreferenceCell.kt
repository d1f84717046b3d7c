/*
 * Builds the settings-list cell for Preference.Notification: its switch reflects whether the
 * system allows this app's notifications, and any press on the row calls onClick without
 * arguments.
 */
package io.brasarel.app.v2.presentation.ui.settings.adapter

import androidx.core.app.NotificationManagerCompat
import com.evtaza.cycler.CellDelegate
import com.evtaza.cycler.Cycler
import io.brasarel.app.R
import io.brasarel.app.v2.presentation.ui.settings.Preference
import kotlinx.android.synthetic.main.item_preference_notifications.*

fun notificationPreferenceCell(
    onClick: () -> Unit
): CellDelegate<Preference.Notification> =
    Cycler.cell<Preference.Notification>(R.layout.item_preference_notifications) {
        // The switch state is read from NotificationManagerCompat on each bind, so it updates only
        // when the row is bound again.
        bind { notification ->
            notification_switch.isChecked =
                    NotificationManagerCompat.from(notification_switch.context).areNotificationsEnabled()
            // Taps on the switch itself are not handled, so a direct tap does not flip it.
            notification_switch.isClickable = false
        }

        onPress { _, notification ->
            onClick()
        }
    }
