package io.brasarel.app

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import androidx.appcompat.widget.SwitchCompat
import io.brasarel.app.v2.presentation.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Settings' notifications row: its switch shows whether the system lets the app notify, and pressing the row opens
// the system's notification settings for the app; back from there, the switch shows the new system setting.
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest : AppHost() {

    @Test
    fun theNotificationsRowOpensTheSystemSettingsAndShowsWhatWasChosenThere() {
        userOfChannel("eve-notif@example.com", "Eve")
        // The test keeps the activity's controller, to take it through the trip to the system settings and back.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get().apply { signIn("eve-notif@example.com", "secret") }
            settle { activity.screen() is MainFragment }
            activity.openSettings()
            val switch = activity.findViewById<SwitchCompat>(R.id.notification_switch)
            // Notifications are allowed by default here, so the switch starts checked.
            assertTrue(switch.isChecked)

            (switch.parent as android.view.View).performClick()
            // The row's click opens the system's notification settings for this package.
            val opened = nextStarted()
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened!!.action)
            assertEquals(activity.packageName, opened!!.getStringExtra(Settings.EXTRA_APP_PACKAGE))

            // The user turns notifications off there and comes back.
            val nm = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Changes only the system setting; the switch shows it only if the screen reads it
            // again when it comes back.
            shadowOf(nm).setNotificationsEnabled(false)
            // The lifecycle of returning from another activity: restart, start, resume,
            // postResume.
            controller.pause().stop().restart().start().resume().postResume()
            settle { !activity.findViewById<SwitchCompat>(R.id.notification_switch).isChecked }
            assertFalse(activity.findViewById<SwitchCompat>(R.id.notification_switch).isChecked)
        } finally {
            // runCatching keeps a teardown failure from hiding the test's own.
            runCatching { controller.pause().stop().destroy() }
        }
    }
}
