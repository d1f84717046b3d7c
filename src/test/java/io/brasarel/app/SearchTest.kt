/*
 * Seeds two posts in one story of the user's channel and waits until the feed shows them. It opens
 * search through the toolbar's search menu item and types queries into the query field. A query
 * matching one headline must show that post and not the other, and a query matching nothing must
 * show the empty-result title instead.
 */
package io.brasarel.app

import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import io.brasarel.app.ui.search.SearchFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Searching the channel's posts from the main screen's toolbar.
@RunWith(RobolectricTestRunner::class)
class SearchTest : AppHost() {

    @Test
    fun searchFindsTheMatchingPostAndSaysSoWhenNothingMatches() {
        val channel = userOfChannel("search@example.com", "Dee", channelName = "Town").second
        val story = server.state.addStory(channel.id, "Local")
        server.state.addPost(story.id, headline = "Harbour festival opens", text = "Boats and music all weekend")
        server.state.addPost(story.id, headline = "Budget approved", text = "The council voted yes")
        val activity = launchSignedIn("search@example.com", "secret")
        // Search is opened only after the feed has shown its posts.
        settle { activity.shownTexts().contains("Budget approved") }

        // The menu item's action is run directly, with no click on a toolbar view.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_search, 0)
        settle { activity.screen() is SearchFragment }
        val query = activity.findViewById<EditText>(R.id.query)
        // The lower-case "harbour" still has to find "Harbour festival opens", so the match
        // ignores case.
        query.setText("harbour")
        settle { activity.shownTexts().contains("Harbour festival opens") }
        assertTrue(activity.shownTexts().contains("Harbour festival opens"))
        assertFalse(activity.shownTexts().contains("Budget approved"))

        query.setText("zebra")
        // The expected empty-state text is read from resources, so the test follows the string in
        // the app's current locale.
        val nothingFound = activity.getString(R.string.post_search_empty_title)
        settle { activity.shownTexts().contains(nothingFound) }
        assertTrue(activity.shownTexts().contains(nothingFound))
        assertFalse(activity.shownTexts().contains("Harbour festival opens"))
    }
}
