/*
 * Covers three actions on a seeded post in the user's channel. Sharing must start a chooser that
 * wraps a send intent carrying the article's link. Forwarding through the sheet must leave one new
 * server post in the chosen chat, linked to the original and holding the typed message, followed
 * by a toast. The visible Translate button must switch the card between the server's marked
 * translation and the original texts.
 */
package io.brasarel.app

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import io.brasarel.app.v2.presentation.ui.forward.ForwardSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// A feed card's menu: sharing the post's link to another app, forwarding the post into a chat; translating a post.
@RunWith(RobolectricTestRunner::class)
class PostActionsTest : AppHost() {

    @Test
    fun sharingAnArticleHandsItsLinkToTheChooser() {
        val news = userOfChannel("share@example.com").second.id
        server.state.addPost(server.state.addStory(news, "Daily").id, type = "article", title = "Worth sharing",
            fields = mapOf("url" to "https://news.example/worth-sharing", "sourceName" to "News Example"))
        val activity = launchSignedIn("share@example.com", "secret")

        // The card's more icon must have an image before its menu is used.
        assertNotNull(activity.card("Worth sharing").findViewById<ImageView>(R.id.more).drawable)
        activity.cardMenu("Worth sharing", R.string.share)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent under EXTRA_INTENT, and the link travels as
        // EXTRA_TEXT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://news.example/worth-sharing", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aPostForwardedToAChatArrivesThereWithTheMessage() {
        // Only the user's and channel's ids are needed: the user is the chat's member and the
        // channel holds both the chat and the story.
        val (me, news) = userOfChannel("forward@example.com").let { (u, c) -> u.id to c.id }
        val chat = server.state.addChat(news, "Team room", members = listOf(me))
        val post = server.state.addPost(server.state.addStory(news, "Daily").id, headline = "Pass it on", text = "Everyone should see this")
        val activity = launchSignedIn("forward@example.com", "secret")

        activity.cardMenu("Pass it on", R.string.forward)
        // Waits until the forward sheet is attached and its view lists the chat's name, since the
        // list fills in after the sheet opens.
        settle { activity.supportFragmentManager.fragments.any { it is ForwardSheetDialog && it.view?.descendants()?.any { v -> v is TextView && v.text.toString() == "Team room" } == true } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ForwardSheetDialog>().single().requireView()
        activity.rowShowing("Team room", sheet).performClick()
        sheet.findViewById<EditText>(R.id.forwardMessage).setText("Have a look")
        sheet.findViewById<View>(R.id.forwardSend).performClick()
        settle { server.state.posts.values.any { it.chatId == chat.id } }

        // single() also requires exactly one post in the chat: a second forwarded copy fails here.
        val forwarded = server.state.posts.values.single { it.chatId == chat.id }
        assertEquals(post.id, forwarded.forwardedFrom)
        assertEquals("Pass it on", forwarded.headline)
        // The forwarded post keeps the original's headline. The typed message goes into its
        // "formattedText" field.
        assertEquals("Have a look", forwarded.fields["formattedText"])
        settle { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.forward_sent) }
        assertEquals(activity.getString(R.string.forward_sent), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun translatingAPostShowsTheTranslationAndTappingAgainShowsTheOriginal() {
        val news = userOfChannel("translate@example.com").second.id
        // The post is marked German through its "locale" field.
        server.state.addPost(server.state.addStory(news, "Daily").id, headline = "Große Neuigkeit", text = "Das Büro zieht am Montag um.",
            fields = mapOf("locale" to "de"))
        val activity = launchSignedIn("translate@example.com", "secret")
        /** The card's Translate button that shows (the card holds a second one, hidden, for posts without an author area). */
        fun button(headline: String) = activity.rowShowing(headline).descendants().single { it.id == R.id.translate && it.isShown } as TextView

        // The server's stand-in translation marks the post's texts with the language asked for.
        settle { activity.shownTexts().contains("Große Neuigkeit") }
        // The label reads "Translate" before the switch and "Show original" after it. A second tap
        // brings back the untranslated headline and body.
        assertEquals("Translate", button("Große Neuigkeit").text.toString())
        button("Große Neuigkeit").performClick()
        settle { activity.shownTexts().contains("[en] Große Neuigkeit") }
        assertTrue(activity.shownTexts().containsAll(listOf("[en] Große Neuigkeit", "[en] Das Büro zieht am Montag um.")))
        assertEquals("Show original", button("[en] Große Neuigkeit").text.toString())
        button("[en] Große Neuigkeit").performClick()
        settle { activity.shownTexts().contains("Große Neuigkeit") }
        assertTrue(activity.shownTexts().contains("Das Büro zieht am Montag um."))
    }
}
