package io.brasarel.app

import android.view.View
import android.widget.EditText
import io.brasarel.app.ui.sharing.DraftEditDialog
import io.brasarel.app.ui.sharing.DraftUrlDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// An editor writes a text post (then a link, read from the linked page) from the feed's add button, picks its story and publishes it.
@RunWith(RobolectricTestRunner::class)
class DraftPublishTest : AppHost() {

    @Test
    fun aTextDraftAndALinkDraftPublishedToAStoryReachTheServerAndTheFeed() {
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

        // A link draft: the server reads the linked page (an upload it serves) for its title, text, image and site.
        val image = server.state.addMedia(png(), "image/png", 40, 30)
        val page = server.state.addMedia(("<html><head><title>Harbour news</title>" +
            "<meta property=\"og:title\" content=\"Harbour open day &amp; boat tours\">" +
            "<meta name=\"description\" content=\"Tours leave every hour from the east pier.\">" +
            "<meta property=\"og:image\" content=\"/media/${image.id}\"><meta property=\"og:site_name\" content=\"Harbour Office\">" +
            "</head><body><p>Open day</p></body></html>").toByteArray(), "text/html; charset=utf-8")
        val url = "${server.url}/media/${page.id}"
        activity.findViewById<View>(R.id.add_article_draft_button).performClick()
        settle { activity.dialog<DraftUrlDialog>() != null }
        val ask = activity.dialog<DraftUrlDialog>()!!.requireView()
        ask.findViewById<View>(R.id.draft_url_url).findViewById<EditText>(R.id.richtextEditText).setText(url)
        ask.findViewById<View>(R.id.draft_url_process).performClick()
        settle { activity.dialog<DraftEditDialog>() != null }
        val link = activity.dialog<DraftEditDialog>()!!.requireView()
        fun field(id: Int) = link.findViewById<View>(id).findViewById<EditText>(R.id.richtextEditText).text.toString()
        assertEquals("Harbour open day & boat tours", field(R.id.draft_article_title))
        assertEquals("Tours leave every hour from the east pier.", field(R.id.draft_article_description))
        assertEquals("Harbour Office", field(R.id.draft_article_source))
        activity.publishDraftTo("Updates")
        settle { server.state.posts.values.any { it.storyId == story.id && it.type == "article" } }
        val article = server.state.posts.values.single { it.storyId == story.id && it.type == "article" }
        assertEquals(url, article.fields["url"])
        assertEquals("Harbour open day & boat tours", article.fields["title"])
        assertEquals("Tours leave every hour from the east pier.", article.fields["abstract"])
        assertEquals("${server.url}/media/${image.id}", article.fields["image"])
        settle { activity.shownTexts().contains("Harbour open day & boat tours") }
        assertTrue(activity.shownTexts().contains("Harbour open day & boat tours"))
    }
}
