/*
 * Seeds one note with a URL in the user's channel, opens the notes tab and then its second inner
 * tab, checks the note's title and body, and taps the note to see WebActivity started.
 */
package io.brasarel.app

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import io.brasarel.app.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.addNote

// The Me tab's notifications list: the channel's notes from the server, and opening a link note.
@RunWith(RobolectricTestRunner::class)
class NotesTest : AppHost() {

    @Test
    fun theNotificationsTabShowsTheChannelsNotesAndALinkNoteOpensItsPage() {
        val news = userOfChannel("fay@example.com", "Fay").second
        server.state.addNote(news.id, "Town hall", "Friday at noon in the atrium", url = "https://example.com/town-hall")
        val activity = launchSignedIn("fay@example.com", "secret")

        activity.findViewById<android.view.View>(R.id.mainTabNotes).performClick()
        // The inner tabs appear after the tab switch, so the test waits for both before
        // getTabAt(1), the second tab.
        settle { activity.findViewById<TabLayout>(R.id.tabs)?.tabCount == 2 }
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view.performClick()
        settle { activity.shownTexts().containsAll(listOf("Town hall", "Friday at noon in the atrium")) }
        assertTrue(activity.shownTexts().containsAll(listOf("Town hall", "Friday at noon in the atrium")))

        activity.rowShowing("Town hall").performClick()
        // nextStartedActivity is null if the tap started nothing, which leaves the class name null
        // and fails the assertion.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started?.component?.className)
    }
}
