/*
 * Seeds a channel's stories and posts on the stub server before launchSignedIn, so the data is
 * there when the app first loads, then checks what the main screen's Stories and Pinned tabs show.
 * Taps go through the real views. Each tap is followed by settle with a condition on the shown
 * texts, and the assertions read the screen only after that.
 */
package io.brasarel.app

import android.view.View
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The Stories tab lists the channel's stories, a story opens with its posts; the Pinned tab shows the pinned story's posts.
@RunWith(RobolectricTestRunner::class)
class StoriesTest : AppHost() {

    @Test
    fun theStoriesTabListsTheStoriesAndAStoryOpensWithItsPosts() {
        // The channel is the second value of the pair userOfChannel returns, and every story below
        // is added to it by its id.
        val news = userOfChannel("stories@example.com", "Ann").second
        val daily = server.state.addStory(news.id, "Daily", subtitle = "What happened today")
        // This story is added with inMixTab = false, so the assertFalse below checks that the
        // Stories tab leaves it out.
        server.state.addStory(news.id, "Backstage", inMixTab = false)
        server.state.addPost(daily.id, headline = "Inside the daily story", text = "All of it")
        val activity = launchSignedIn("stories@example.com", "secret")

        activity.findViewById<View>(R.id.mainTabStories).performClick()
        settle { activity.shownTexts().contains("Daily") }
        assertTrue(activity.shownTexts().contains("What happened today"))
        assertFalse(activity.shownTexts().contains("Backstage"))

        activity.rowShowing("Daily").performClick()
        val story = activity.openedDetail()
        settle { story.shownTexts().contains("Inside the daily story") }
        assertTrue(story.shownTexts().containsAll(listOf("Inside the daily story", "All of it")))
    }

    @Test
    fun thePinnedTabShowsThePinnedStorysPosts() {
        // The organisation flag is turned on before the app starts. The settle below then waits
        // for the Pinned tab to be shown before clicking it.
        server.state.organisation.hasPinnedMixes = true
        val news = userOfChannel("pinned@example.com", "Bo", channelName = "Desk").second
        // This is the story the Pinned tab is expected to show: pinned = true, and kept out of the
        // news feed.
        val rules = server.state.addStory(news.id, "Rules", pinned = true, inNewsFeed = false)
        server.state.addPost(rules.id, headline = "House rules", text = "Be kind to each other")
        // A second, unpinned story gets its own post, and that headline must not appear in the
        // Pinned tab.
        server.state.addPost(server.state.addStory(news.id, "Daily").id, headline = "Not pinned", text = "elsewhere")
        val activity = launchSignedIn("pinned@example.com", "secret")

        settle { activity.findViewById<View>(R.id.mainTabPinned)?.isShown == true }
        activity.findViewById<View>(R.id.mainTabPinned).performClick()
        settle { activity.shownTexts().contains("House rules") }
        assertTrue(activity.shownTexts().containsAll(listOf("House rules", "Be kind to each other")))
        assertFalse(activity.shownTexts().contains("Not pinned"))
    }
}
