/*
 * Checks the navigation helpers: openBrowser on the activity's intents starts an ACTION_VIEW
 * Intent carrying the given Uri, and LinkHelper sorts links into external ones and PDFs.
 */
package io.brasarel.navigation

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationTest {

    @Test
    fun openBrowserViewsTheUri() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val uri = Uri.parse("https://brasarel.example/offer")

        activity.getIntents().openBrowser(uri)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(uri, started.data)
    }

    @Test
    fun onlyZoomAndDiscordLinksAreExternal() {
        // A zoom link counts as external here only with its scheme, while a bare discord.gg link
        // counts without one. A plain https link to a PDF file is not external, yet isPdf matches
        // it.
        assertTrue(LinkHelper.isExternal("https://us02web.zoom.us/j/123"))
        assertTrue(LinkHelper.isExternal("discord.gg/abc"))
        assertFalse(LinkHelper.isExternal("zoom.us/j/123"))
        assertFalse(LinkHelper.isExternal("https://example.com/file.pdf"))
        assertTrue(LinkHelper.isPdf("https://example.com/file.pdf"))
    }
}
