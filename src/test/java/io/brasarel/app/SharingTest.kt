/*
 * Tests the share flow into the app. The editorSignedIn helper gives an editor account and the
 * story "Updates". shareAndPublish starts SharingActivity with a send intent, waits for
 * DraftEditDialog, lets the test fill its fields, then publishes to that story. Results are read
 * back from the test server's posts and media. A share without its file must close the activity
 * with a toast.
 */
package io.brasarel.app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import io.brasarel.app.ui.sharing.DraftEditDialog
import io.brasarel.app.ui.sharing.SharingActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

// Text and images shared from another app open as a draft, which the editor publishes to a story.
@RunWith(RobolectricTestRunner::class)
class SharingTest : AppHost() {

    /** An editor of a channel with the story "Updates", signed in; returns the story id. */
    private fun editorSignedIn(email: String): Long {
        // userOfChannel returns a pair, and its second element is the channel the user edits.
        val channel = userOfChannel(email, "Ed", channelName = "Staff", role = "editor").second
        val story = server.state.addStory(channel.id, "Updates")
        launchSignedIn(email, "secret")
        return story.id
    }

    /** Shares [intent] into the app and publishes the draft it opens to "Updates" at once. */
    private fun shareAndPublish(intent: Intent, edit: (View) -> Unit = {}) {
        val sharing = start(SharingActivity::class.java, intent)
        settle { sharing.dialog<DraftEditDialog>() != null }
        // The !! is covered by the settle above, which waits until the dialog exists.
        val editor = sharing.dialog<DraftEditDialog>()!!.requireView()
        // Edits are made before publishing, so any changes made here are what get sent.
        edit(editor)
        sharing.publishDraftTo("Updates")
    }

    @Test
    fun sharedTextAndASharedImageBecomeDraftsAndArePublished() {
        val story = editorSignedIn("share@example.com")
        // The shared EXTRA_TEXT should appear in the draft's text field. The comment field's value
        // becomes the post headline, as the asserts below show.
        shareAndPublish(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Notes from the meeting")) { editor ->
            assertEquals("Notes from the meeting", editor.findViewById<View>(R.id.draft_text_text).findViewById<EditText>(R.id.richtextEditText).text.toString())
            editor.findViewById<View>(R.id.draft_text_comment).findViewById<EditText>(R.id.richtextEditText).setText("Meeting")
        }
        settle { server.state.posts.values.any { it.storyId == story } }
        // single() means the text share created exactly one post in the story.
        val text = server.state.posts.values.single { it.storyId == story }
        assertEquals("Meeting", text.headline)
        assertEquals("Notes from the meeting", text.fields["text"])
        assertEquals(true, text.published)

        val bytes = png()
        val file = File.createTempFile("shared", ".png").apply { writeBytes(bytes); deleteOnExit() }
        shareAndPublish(Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))) { editor ->
            editor.findViewById<View>(R.id.draft_media_comment).findViewById<EditText>(R.id.richtextEditText).setText("Whiteboard")
        }
        // The filter on type "image" keeps the earlier text post in the same story out of the
        // match.
        settle { server.state.posts.values.any { it.storyId == story && it.type == "image" } }
        val image = server.state.posts.values.single { it.storyId == story && it.type == "image" }
        // fields["image"] holds a media id. The uploaded bytes must match the file byte for byte.
        assertArrayEquals(bytes, server.state.media[image.fields["image"] as Long]!!.bytes)
        assertEquals("Whiteboard", image.headline)
    }

    @Test
    fun aSharedImageWithoutItsFileEndsTheShareWithAMessage() {
        editorSignedIn("nofile@example.com")
        // The intent declares image/png but has no EXTRA_STREAM.
        val sharing = start(SharingActivity::class.java, Intent(Intent.ACTION_SEND).setType("image/png"))
        settle { sharing.isFinishing }
        assertTrue(sharing.isFinishing)
        // The app shows its generic error string as the toast.
        assertEquals(sharing.getString(R.string.error_unknown_error), ShadowToast.getTextOfLatestToast())
    }
}
