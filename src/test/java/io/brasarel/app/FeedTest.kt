/*
 * Seeds posts into a story of the user's channel and reads the feed's shown texts after sign-in,
 * checking their order, their bodies and that an unpublished post is left out. A second test seeds
 * 25 posts, scrolls the list to its end so a second page loads, then switches to the pinned tab
 * and waits for its empty placeholder.
 */
package io.brasarel.app

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

// The news feed on the main screen: the channel's published posts, newest first.
@RunWith(RobolectricTestRunner::class)
class FeedTest : AppHost() {

    @Test
    fun theFeedListsTheChannelsPostsNewestFirst() {
        val news = userOfChannel("feed@example.com", "Ann").second
        val story = server.state.addStory(news.id, "Daily")
        // Backdated by 60 000 ms, one minute, so that it sorts below the post added next without a
        // postedAt.
        server.state.addPost(story.id, headline = "Older headline", text = "older body", postedAt = Date(System.currentTimeMillis() - 60_000))
        server.state.addPost(story.id, headline = "Newer headline", text = "newer body")
        server.state.addPost(story.id, headline = "Draft headline", text = "not yet", published = false)
        val activity = launchSignedIn("feed@example.com", "secret")
        settle { activity.shownTexts().containsAll(listOf("Newer headline", "Older headline")) }
        val texts = activity.shownTexts()
        // indexOf gives -1 for a missing text. A missing "Older headline" leaves the range empty,
        // and a missing "Newer headline" falls below 0, so either fails.
        assertTrue(texts.indexOf("Newer headline") in 0 until texts.indexOf("Older headline"))
        assertTrue(texts.containsAll(listOf("newer body", "older body")))
        assertTrue("Draft headline" !in texts)
    }

    @Test
    fun pagingTheFeedLeavesThePinnedTabsEmptyPlaceholder() {
        // The organisation's flag for pinned mixes is set, and the pinned story is kept out of the
        // news feed.
        server.state.organisation.hasPinnedMixes = true
        val news = userOfChannel("paging@example.com", "Cy").second
        server.state.addStory(news.id, "Rules", pinned = true, inNewsFeed = false)
        val story = server.state.addStory(news.id, "Weekly")
        val now = System.currentTimeMillis()
        // Item i is posted (25 − i) minutes back: Item 1 is 24 minutes old and Item 25 is posted
        // now. Newest first, Item 1 is last and falls beyond the first 20.
        for (i in 1..25) server.state.addPost(story.id, headline = "Item $i", postedAt = Date(now - (25 - i) * 60_000L))
        val activity = launchSignedIn("paging@example.com", "secret")

        // Scrolled to its end, the feed loads its second page (the first holds 20 posts).
        val list = activity.findViewById<RecyclerView>(R.id.newsList)
        settle { (list.adapter?.itemCount ?: 0) >= 20 }
        // The list is scrolled to the current last item on every pass, since itemCount grows when
        // the second page arrives.
        settle { list.scrollToPosition(list.adapter!!.itemCount - 1); activity.shownTexts().contains("Item 1") }
        assertTrue(activity.shownTexts().contains("Item 1"))

        activity.findViewById<View>(R.id.mainTabPinned).performClick()
        fun placeholder(): View? = activity.findViewById<View>(R.id.tab_container).findViewById(R.id.placeholder)
        // The placeholder is looked up only inside tab_container, so a placeholder elsewhere on
        // the screen does not count.
        settle { placeholder()?.isShown == true }
        assertTrue(placeholder()?.isShown == true)
    }
}
