package io.brasarel.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.v2.DetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

// The Stories tab lists the channel's stories, a story opens with its posts; the Pinned tab shows the pinned story's posts.
@RunWith(RobolectricTestRunner::class)
class StoriesTest : AppHost() {

    private val details = mutableListOf<ActivityController<*>>()

    @After
    fun closeDetails() = details.forEach { runCatching { it.pause().stop().destroy() } }

    /** The list row (a RecyclerView's child) that shows [text]. */
    private fun Activity.rowShowing(text: String): View {
        fun find(v: View): View? = when {
            v is TextView && v.isShown && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = find(window.decorView)!!
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    @Test
    fun theStoriesTabListsTheStoriesAndAStoryOpensWithItsPosts() {
        val ann = server.state.addUser("stories@example.com", "secret", "Ann")
        val news = server.state.addChannel("News", everyone = null).also { server.state.setRole(it.id, ann.id, "reader") }
        val daily = server.state.addStory(news.id, "Daily", subtitle = "What happened today")
        server.state.addStory(news.id, "Backstage", inMixTab = false)
        server.state.addPost(daily.id, headline = "Inside the daily story", text = "All of it")
        val activity = launchSignedIn("stories@example.com", "secret")

        activity.findViewById<View>(R.id.mainTabStories).performClick()
        settle { activity.shownTexts().contains("Daily") }
        assertTrue(activity.shownTexts().contains("What happened today"))
        assertFalse(activity.shownTexts().contains("Backstage"))

        activity.rowShowing("Daily").performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, intent.component?.className)
        val story = Robolectric.buildActivity(DetailActivity::class.java, intent).also { details += it }.setup().get()
        settle { story.shownTexts().contains("Inside the daily story") }
        assertTrue(story.shownTexts().containsAll(listOf("Inside the daily story", "All of it")))
    }

    @Test
    fun thePinnedTabShowsThePinnedStorysPosts() {
        server.state.organisation.hasPinnedMixes = true
        val bo = server.state.addUser("pinned@example.com", "secret", "Bo")
        val news = server.state.addChannel("Desk", everyone = null).also { server.state.setRole(it.id, bo.id, "reader") }
        val rules = server.state.addStory(news.id, "Rules", pinned = true, inNewsFeed = false)
        server.state.addPost(rules.id, headline = "House rules", text = "Be kind to each other")
        server.state.addPost(server.state.addStory(news.id, "Daily").id, headline = "Not pinned", text = "elsewhere")
        val activity = launchSignedIn("pinned@example.com", "secret")

        settle { activity.findViewById<View>(R.id.mainTabPinned)?.isShown == true }
        activity.findViewById<View>(R.id.mainTabPinned).performClick()
        settle { activity.shownTexts().contains("House rules") }
        assertTrue(activity.shownTexts().containsAll(listOf("House rules", "Be kind to each other")))
        assertFalse(activity.shownTexts().contains("Not pinned"))
    }
}
