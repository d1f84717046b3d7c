package io.brasarel.app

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
        server.state.addPost(story.id, headline = "Older headline", text = "older body", postedAt = Date(System.currentTimeMillis() - 60_000))
        server.state.addPost(story.id, headline = "Newer headline", text = "newer body")
        server.state.addPost(story.id, headline = "Draft headline", text = "not yet", published = false)
        val activity = launchSignedIn("feed@example.com", "secret")
        settle { activity.shownTexts().containsAll(listOf("Newer headline", "Older headline")) }
        val texts = activity.shownTexts()
        assertTrue(texts.indexOf("Newer headline") in 0 until texts.indexOf("Older headline"))
        assertTrue(texts.containsAll(listOf("newer body", "older body")))
        assertTrue("Draft headline" !in texts)
    }
}
