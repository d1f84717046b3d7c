package io.brasarel.app

import android.content.Intent
import android.net.MailTo
import android.webkit.WebView
import io.brasarel.app.ui.web.LinkViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Settings' rows from res/raw/pref_general and the fixed ones: the e-mail row writes to support, the link row opens
// the page in the in-app browser, the invite row shares the download link, and the last row shows the app's build.
@RunWith(RobolectricTestRunner::class)
class SettingsRowsTest : AppHost() {

    @Test
    fun theRowsWriteToSupportOpenTheLinkShareTheInviteAndShowTheBuild() {
        userOfChannel("rows@example.com", "Kim")
        val activity = launchSignedIn("rows@example.com", "secret")
        activity.openSettings()

        activity.settingsRow("Contact us")!!.performClick()
        // The e-mail row starts an intent whose data is a mailto: URI, parsed here for recipient
        // and subject.
        val mail = MailTo.parse(nextStarted()!!.data.toString())
        assertEquals("support@company.example", mail.to)
        assertEquals("App feedback", mail.subject)

        activity.settingsRow("Terms of use")!!.performClick()
        // The link row starts the in-app browser, not an outside one.
        val open = nextStarted()!!
        assertEquals(LinkViewActivity::class.java.name, open.component?.className)
        // The browser is started with the same intent to check which page it actually loads.
        val page = start(LinkViewActivity::class.java, open)
        assertEquals("https://company.example/terms", shadowOf(page.findViewById<WebView>(R.id.previewWebView)).lastLoadedUrl)

        activity.settingsRow(activity.getString(R.string.settings_invite_friends))!!.performClick()
        // Sharing goes through a chooser, so the share intent itself sits in EXTRA_INTENT.
        val share = nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://invite.example/app-download", share.getStringExtra(Intent.EXTRA_TEXT))

        // The build row: the app's name over the build label the cell writes.
        assertNotNull(activity.settingsRow(activity.getString(R.string.appstore_name) + "\n19(19)"))
    }
}
