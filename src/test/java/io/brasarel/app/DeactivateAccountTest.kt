package io.brasarel.app

import io.brasarel.app.ui.login.WelcomeScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Deactivating the account from Settings: the server deactivates it and ends its sessions, and the app starts over
// at the welcome screen.
@RunWith(RobolectricTestRunner::class)
class DeactivateAccountTest : AppHost() {

    @Test
    fun deactivatingTheAccountFromSettingsSignsOutToTheWelcomeScreen() {
        val wes = userOfChannel("wes@example.com", "Wes").first
        val activity = launchSignedIn("wes@example.com", "secret")

        activity.openSettings()
        activity.settingsRow(activity.getString(R.string.settings_deactivate_account))!!.performClick()

        // Deactivation restarts the app; the intent it started is kept to relaunch with, and the
        // server checks follow.
        val restart = nextStarted()
        assertTrue(wes.deleted)
        assertFalse(server.state.sessions.containsValue(wes.id))

        // With its sessions gone, relaunching from that intent must land on the welcome screen.
        val again = start(MainActivity::class.java, restart)
        settle { again.screen() is WelcomeScreen }
        assertTrue(again.screen() is WelcomeScreen)
    }
}
