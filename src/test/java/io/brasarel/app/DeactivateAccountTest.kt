package io.brasarel.app

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.ui.login.WelcomeScreen
import io.brasarel.app.v2.presentation.ui.settings.SettingsFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Deactivating the account from Settings: the server deactivates it and ends its sessions, and the app starts over
// at the welcome screen.
@RunWith(RobolectricTestRunner::class)
class DeactivateAccountTest : AppHost() {

    @Test
    fun deactivatingTheAccountFromSettingsSignsOutToTheWelcomeScreen() {
        val wes = server.state.addUser("wes@example.com", "secret", "Wes")
        server.state.addChannel("News", everyone = null).also { server.state.setRole(it.id, wes.id, "reader") }
        val activity = launchSignedIn("wes@example.com", "secret")

        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_settings, 0)
        settle { activity.screen() is SettingsFragment }
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        fun row(): View? = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.texts().contains(activity.getString(R.string.settings_deactivate_account)) }
        settle { row() != null }
        row()!!.performClick()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        var restart: Intent? = null
        settle { restart = restart ?: app.nextStartedActivity; restart != null }
        assertTrue(wes.deleted)
        assertFalse(server.state.sessions.containsValue(wes.id))

        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup()
        settle { again.get().screen() is WelcomeScreen }
        assertTrue(again.get().screen() is WelcomeScreen)
        again.pause().stop().destroy()
    }

    private fun View.texts(): List<String> = when {
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
