package io.brasarel.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.v2.presentation.ui.forward.ForwardSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// A feed card's menu: sharing the post's link to another app, forwarding the post into a chat; translating a post.
@RunWith(RobolectricTestRunner::class)
class PostActionsTest : AppHost() {

    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).descendants() } } ?: emptyList())

    /** The list row (a RecyclerView's child) that shows [text]. */
    private fun Activity.rowShowing(text: String, root: View = window.decorView): View {
        var v = root.descendants().first { it is TextView && it.isShown && it.text.toString() == text }
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /** Opens the card's menu and picks the entry labelled [label]. */
    private fun MainActivity.cardMenu(cardText: String, label: Int) {
        settle { shownTexts().contains(cardText) }
        rowShowing(cardText).findViewById<View>(R.id.more).performClick()
        settle { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.descendants().filterIsInstance<ListView>().single()
        val item = (0 until menu.childCount).single { menu.getChildAt(it).descendants().any { v -> v is TextView && v.text.toString() == getString(label) } }
        menu.performItemClick(menu.getChildAt(item), item, menu.adapter.getItemId(item))
    }

    private fun readerOfNews(email: String): Pair<Long, Long> {
        val user = server.state.addUser(email, "secret", "Reader")
        val news = server.state.addChannel("News", everyone = null).also { server.state.setRole(it.id, user.id, "reader") }
        return user.id to news.id
    }

    @Test
    fun sharingAnArticleHandsItsLinkToTheChooser() {
        val (_, news) = readerOfNews("share@example.com")
        server.state.addPost(server.state.addStory(news, "Daily").id, type = "article", title = "Worth sharing",
            fields = mapOf("url" to "https://news.example/worth-sharing", "sourceName" to "News Example"))
        val activity = launchSignedIn("share@example.com", "secret")

        activity.cardMenu("Worth sharing", R.string.share)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://news.example/worth-sharing", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aPostForwardedToAChatArrivesThereWithTheMessage() {
        val (me, news) = readerOfNews("forward@example.com")
        val chat = server.state.addChat(news, "Team room", members = listOf(me))
        val post = server.state.addPost(server.state.addStory(news, "Daily").id, headline = "Pass it on", text = "Everyone should see this")
        val activity = launchSignedIn("forward@example.com", "secret")

        activity.cardMenu("Pass it on", R.string.forward)
        settle { activity.supportFragmentManager.fragments.any { it is ForwardSheetDialog && it.view?.descendants()?.any { v -> v is TextView && v.text.toString() == "Team room" } == true } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ForwardSheetDialog>().single().requireView()
        activity.rowShowing("Team room", sheet).performClick()
        sheet.findViewById<EditText>(R.id.forwardMessage).setText("Have a look")
        sheet.findViewById<View>(R.id.forwardSend).performClick()
        settle { server.state.posts.values.any { it.chatId == chat.id } }

        val forwarded = server.state.posts.values.single { it.chatId == chat.id }
        assertEquals(post.id, forwarded.forwardedFrom)
        assertEquals("Pass it on", forwarded.headline)
        assertEquals("Have a look", forwarded.fields["formattedText"])
        settle { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.forward_sent) }
        assertEquals(activity.getString(R.string.forward_sent), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun translatingAPostShowsTheTranslationAndTappingAgainShowsTheOriginal() {
        val (_, news) = readerOfNews("translate@example.com")
        val post = server.state.addPost(server.state.addStory(news, "Daily").id, headline = "Grande nouvelle", text = "Le bureau déménage lundi.",
            fields = mapOf("locale" to "fr"))
        server.state.translations[post.id to "en"] = mapOf("headline" to "Big news", "text" to "The office moves on Monday.")
        val activity = launchSignedIn("translate@example.com", "secret")

        settle { activity.shownTexts().contains("Grande nouvelle") }
        activity.rowShowing("Grande nouvelle").findViewById<View>(R.id.translate).performClick()
        settle { activity.shownTexts().contains("Big news") }
        assertTrue(activity.shownTexts().containsAll(listOf("Big news", "The office moves on Monday.")))
        activity.rowShowing("Big news").findViewById<View>(R.id.translate).performClick()
        settle { activity.shownTexts().contains("Grande nouvelle") }
        assertTrue(activity.shownTexts().contains("Le bureau déménage lundi."))
    }
}
