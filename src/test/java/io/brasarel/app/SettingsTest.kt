package io.brasarel.app

import android.widget.Button
import androidx.appcompat.widget.Toolbar
import io.brasarel.app.ui.login.WelcomeScreen
import io.brasarel.app.v2.presentation.ui.settings.SettingsFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

// Settings from the main screen's menu, and logging out from there back to the welcome screen.
@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppHost() {

    @Test
    fun settingsOpenFromTheMainMenuAndLogoutReturnsToTheWelcomeScreen() {
        val dee = server.state.addUser("dee@example.com", "secret", "Dee")
        server.state.addChannel("News").also { server.state.setRole(it.id, dee.id, "reader") }
        val activity = launchSignedIn("dee@example.com", "secret")

        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_settings, 0)
        settle { activity.screen() is SettingsFragment }
        assertTrue(activity.screen() is SettingsFragment)

        activity.findViewById<Button>(R.id.logout).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var restart: android.content.Intent? = null
        settle { restart = restart ?: app.nextStartedActivity; restart != null }
        assertNotNull(restart)

        // The app restarts itself on a new task, as the launcher would start it.
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        settle { again.screen() is WelcomeScreen }
        assertTrue(again.screen() is WelcomeScreen)
    }
}
