package io.brasarel.app

import android.view.View
import android.widget.EditText
import io.brasarel.app.ui.sharing.DraftEditDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// An editor writes a text post from the feed's add button, picks its story and publishes it.
@RunWith(RobolectricTestRunner::class)
class DraftPublishTest : AppHost() {

    @Test
    fun aTextDraftPublishedToAStoryReachesTheServerAndTheFeed() {
        val channel = userOfChannel("editor@example.com", "Ed", channelName = "Staff", role = "editor").second
        val story = server.state.addStory(channel.id, "Updates")
        server.state.addPost(story.id, headline = "Earlier news", text = "Something happened")
        val activity = launchSignedIn("editor@example.com", "secret")
        settle { activity.shownTexts().contains("Earlier news") }

        activity.findViewById<View>(R.id.add_text_draft_button).performClick()
        settle { activity.dialog<DraftEditDialog>() != null }
        val editor = activity.dialog<DraftEditDialog>()!!.requireView()
        editor.findViewById<View>(R.id.draft_text_comment).findViewById<EditText>(R.id.richtextEditText).setText("Office move")
        editor.findViewById<View>(R.id.draft_text_text).findViewById<EditText>(R.id.richtextEditText).setText("We move to the new building on Monday.")
        activity.publishDraftTo("Updates")
        settle { server.state.posts.values.any { it.headline == "Office move" } }
        val post = server.state.posts.values.single { it.headline == "Office move" }
        assertEquals(story.id, post.storyId)
        assertEquals("We move to the new building on Monday.", post.fields["text"])
        assertTrue(post.published)
        settle { activity.shownTexts().contains("Office move") }
        assertTrue(activity.shownTexts().contains("Office move"))
    }
}
