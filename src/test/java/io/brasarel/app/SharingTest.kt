package io.brasarel.app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.ui.sharing.DraftEditDialog
import io.brasarel.app.ui.sharing.DraftTargetsDialog
import io.brasarel.app.ui.sharing.SharingActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

// Text and images shared from another app open as a draft, which the editor publishes to a story.
@RunWith(RobolectricTestRunner::class)
class SharingTest : AppHost() {

    private val shares = mutableListOf<ActivityController<*>>()

    @After
    fun closeShares() = shares.forEach { runCatching { it.pause().stop().destroy() } }

    private inline fun <reified T : Fragment> FragmentActivity.dialog(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null }

    private fun DraftTargetsDialog.storyRow(title: String): View? {
        fun rows(v: View): List<View> = when (v) {
            is RecyclerView -> (0 until v.childCount).map { v.getChildAt(it) }
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
            else -> emptyList()
        }
        return rows(requireView()).firstOrNull { it.findViewById<TextView>(R.id.destinatio_title)?.text?.toString() == title }
    }

    /** An editor of a channel with the story "Updates", signed in; returns the story id. */
    private fun editorSignedIn(email: String): Long {
        val ed = server.state.addUser(email, "secret", "Ed")
        val channel = server.state.addChannel("Staff", everyone = null).also { server.state.setRole(it.id, ed.id, "editor") }
        val story = server.state.addStory(channel.id, "Updates")
        launchSignedIn(email, "secret")
        return story.id
    }

    /** Shares [intent] into the app and publishes the draft it opens to "Updates" at once. */
    private fun shareAndPublish(intent: Intent, edit: (View) -> Unit = {}) {
        val sharing = Robolectric.buildActivity(SharingActivity::class.java, intent).also { shares += it }.setup().get()
        settle { sharing.dialog<DraftEditDialog>() != null }
        val editor = sharing.dialog<DraftEditDialog>()!!.requireView()
        edit(editor)
        editor.findViewById<View>(R.id.draft_share_target).performClick()
        settle { sharing.dialog<DraftTargetsDialog>()?.storyRow("Updates") != null }
        sharing.dialog<DraftTargetsDialog>()!!.storyRow("Updates")!!.performClick()
        settle { editor.findViewById<TextView>(R.id.draft_share_target_destination).text.toString() == "Updates" }
        editor.findViewById<CompoundButton>(R.id.draft_publish_now).isChecked = true
        editor.findViewById<View>(R.id.draft_punlish).performClick()
    }

    @Test
    fun sharedTextAndASharedImageBecomeDraftsAndArePublished() {
        val story = editorSignedIn("share@example.com")
        shareAndPublish(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Notes from the meeting")) { editor ->
            assertEquals("Notes from the meeting", editor.findViewById<View>(R.id.draft_text_text).findViewById<EditText>(R.id.richtextEditText).text.toString())
            editor.findViewById<View>(R.id.draft_text_comment).findViewById<EditText>(R.id.richtextEditText).setText("Meeting")
        }
        settle { server.state.posts.values.any { it.storyId == story } }
        val text = server.state.posts.values.single { it.storyId == story }
        assertEquals("Meeting", text.headline)
        assertEquals("Notes from the meeting", text.fields["text"])
        assertEquals(true, text.published)

        val bytes = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val file = File.createTempFile("shared", ".png").apply { writeBytes(bytes); deleteOnExit() }
        shareAndPublish(Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)))
        settle { server.state.posts.values.any { it.storyId == story && it.type == "image" } }
        val image = server.state.posts.values.single { it.storyId == story && it.type == "image" }
        assertArrayEquals(bytes, server.state.media[image.fields["image"] as Long]!!.bytes)
    }
}
