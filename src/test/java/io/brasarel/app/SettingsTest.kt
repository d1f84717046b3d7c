package io.brasarel.app

import android.widget.Button
import io.brasarel.app.ui.login.WelcomeScreen
import io.brasarel.app.v2.presentation.ui.settings.SettingsFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Settings from the main screen's menu, and logging out from there (which closes the session on the server) back to the welcome screen.
@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppHost() {

    @Test
    fun settingsOpenFromTheMainMenuAndLogoutReturnsToTheWelcomeScreen() {
        // Only the user is needed here, taken as the pair's first component.
        val (dee) = userOfChannel("dee@example.com", "Dee")
        val activity = launchSignedIn("dee@example.com", "secret")

        activity.openSettings()
        assertTrue(activity.screen() is SettingsFragment)

        activity.findViewById<Button>(R.id.logout).performClick()
        // Logging out starts an activity, which is later started again as the fresh app.
        val restart = nextStarted()
        assertNotNull(restart)
        // The server was told: the session is closed there.
        assertFalse(synchronized(server.state) { server.state.sessions.containsValue(dee.id) })

        // The app restarts itself on a new task, as the launcher would start it.
        val again = start(MainActivity::class.java, restart)
        // After logout no session remains, so the restarted app lands on the welcome screen.
        settle { again.screen() is WelcomeScreen }
        assertTrue(again.screen() is WelcomeScreen)
    }
}
