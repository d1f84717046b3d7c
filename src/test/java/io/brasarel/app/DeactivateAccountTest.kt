package io.brasarel.app

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.ui.login.WelcomeScreen
import io.brasarel.app.v2.presentation.ui.settings.SettingsFragment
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

        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_settings, 0)
        settle { activity.screen() is SettingsFragment }
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        fun row(): View? = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.shownTexts().contains(activity.getString(R.string.settings_deactivate_account)) }
        settle { row() != null }
        row()!!.performClick()

        val restart = nextStarted()
        assertTrue(wes.deleted)
        assertFalse(server.state.sessions.containsValue(wes.id))

        val again = start(MainActivity::class.java, restart)
        settle { again.screen() is WelcomeScreen }
        assertTrue(again.screen() is WelcomeScreen)
    }
}
