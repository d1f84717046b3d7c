package io.brasarel.app

import android.content.Intent
import android.net.MailTo
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.ui.web.LinkViewActivity
import io.brasarel.app.v2.presentation.ui.settings.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

// Settings' rows from res/raw/pref_general and the fixed ones: the e-mail row writes to support, the link row opens
// the page in the in-app browser, the invite row shares the download link, and the last row shows the app's build.
@RunWith(RobolectricTestRunner::class)
class SettingsRowsTest : AppHost() {

    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun closeOpened() = opened.forEach { runCatching { it.pause().stop().destroy() } }

    @Test
    fun theRowsWriteToSupportOpenTheLinkShareTheInviteAndShowTheBuild() {
        val kim = server.state.addUser("rows@example.com", "secret", "Kim")
        server.state.addChannel("News").also { server.state.setRole(it.id, kim.id, "reader") }
        val activity = launchSignedIn("rows@example.com", "secret")
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_settings, 0)
        settle { activity.screen() is SettingsFragment && (activity.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 0 }

        activity.row("Contact us")!!.performClick()
        val mail = MailTo.parse(nextStarted()!!.data.toString())
        assertEquals("support@company.example", mail.to)
        assertEquals("App feedback", mail.subject)

        activity.row("Terms of use")!!.performClick()
        val open = nextStarted()!!
        assertEquals(LinkViewActivity::class.java.name, open.component?.className)
        val page = Robolectric.buildActivity(LinkViewActivity::class.java, open).also { opened += it }.setup().get()
        assertEquals("https://company.example/terms", shadowOf(page.findViewById<WebView>(R.id.previewWebView)).lastLoadedUrl)

        activity.row(activity.getString(R.string.settings_invite_friends))!!.performClick()
        val share = nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://invite.example/app-download", share.getStringExtra(Intent.EXTRA_TEXT))

        // The build row: the app's name over the build label the cell writes.
        assertNotNull(activity.row(activity.getString(R.string.appstore_name) + "\n19(19)"))
    }

    private fun nextStarted(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        settle { started = started ?: app.nextStartedActivity; started != null }
        return started
    }

    /** The settings list's row that shows [text], scrolled into view. */
    private fun MainActivity.row(text: String): View? {
        val list = findViewById<RecyclerView>(R.id.recycler) ?: return null
        fun View.texts(): List<String> = when (this) {
            is TextView -> listOf(this.text.toString())
            is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
            else -> emptyList()
        }
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            settle { list.findViewHolderForAdapterPosition(position) != null }
            val view = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
            if (view.texts().contains(text)) return view
        }
        return null
    }
}
