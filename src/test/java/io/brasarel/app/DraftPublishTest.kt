package io.brasarel.app

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.ui.sharing.DraftEditDialog
import io.brasarel.app.ui.sharing.DraftTargetsDialog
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
        val ed = server.state.addUser("editor@example.com", "secret", "Ed")
        val channel = server.state.addChannel("Staff", everyone = null).also { server.state.setRole(it.id, ed.id, "editor") }
        val story = server.state.addStory(channel.id, "Updates")
        server.state.addPost(story.id, headline = "Earlier news", text = "Something happened")
        val activity = launchSignedIn("editor@example.com", "secret")
        settle { activity.shownTexts().contains("Earlier news") }

        activity.findViewById<View>(R.id.add_text_draft_button).performClick()
        settle { activity.dialog<DraftEditDialog>() != null }
        val editor = activity.dialog<DraftEditDialog>()!!.requireView()
        editor.findViewById<View>(R.id.draft_text_comment).findViewById<EditText>(R.id.richtextEditText).setText("Office move")
        editor.findViewById<View>(R.id.draft_text_text).findViewById<EditText>(R.id.richtextEditText).setText("We move to the new building on Monday.")

        editor.findViewById<View>(R.id.draft_share_target).performClick()
        settle { activity.dialog<DraftTargetsDialog>()?.storyRow("Updates") != null }
        activity.dialog<DraftTargetsDialog>()!!.storyRow("Updates")!!.performClick()
        settle { editor.findViewById<TextView>(R.id.draft_share_target_destination).text.toString() == "Updates" }
        editor.findViewById<CompoundButton>(R.id.draft_publish_now).isChecked = true

        editor.findViewById<View>(R.id.draft_punlish).performClick()
        settle { server.state.posts.values.any { it.headline == "Office move" } }
        val post = server.state.posts.values.single { it.headline == "Office move" }
        assertEquals(story.id, post.storyId)
        assertEquals("We move to the new building on Monday.", post.fields["text"])
        assertTrue(post.published)
        settle { activity.shownTexts().contains("Office move") }
        assertTrue(activity.shownTexts().contains("Office move"))
    }

    private inline fun <reified T : androidx.fragment.app.Fragment> MainActivity.dialog(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null }

    /** The row of the stories page that names [title]. */
    private fun DraftTargetsDialog.storyRow(title: String): View? {
        fun rows(v: View): List<View> = when (v) {
            is RecyclerView -> (0 until v.childCount).map { v.getChildAt(it) }
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
            else -> emptyList()
        }
        return rows(requireView()).firstOrNull { it.findViewById<TextView>(R.id.destinatio_title)?.text?.toString() == title }
    }
}
