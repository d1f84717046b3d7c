/*
 * Each test seeds the stub server's state, points the system property brasarel.abuse_reports_host
 * at the stub's /api/v1, and signs in. It then walks the app to one report entry: a feed comment,
 * a user profile, a chat message's actions or a chat's details page. sendReport fills in the
 * report dialog the same way for every target. The test then reads the JSON report the stub
 * recorded and checks its type and the fields for that target. forgetReportsHost runs after every
 * test and empties the recorded reports and the property, so each test's single() sees only its
 * own report.
 */
package io.brasarel.app

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import androidx.fragment.app.DialogFragment
import io.brasarel.app.ui.chat.ChatFragment
import io.brasarel.app.ui.chat_details.ChatDetailsFragment
import io.brasarel.app.ui.main.chats.ChatTabsFragment
import io.brasarel.app.ui.main.chats.public_.PublicChatsFragment
import io.brasarel.app.v2.presentation.ui.main.MainFragment
import stub.server.abuseReports

// Reporting abuse on a comment and on a user (each target has its own report path), from a post's comment in the feed:
// long-pressing the comment reports it; its author's avatar opens their profile, which offers a report.
// A chat message is reported from its long-press actions, and a chat from its details page.
@RunWith(RobolectricTestRunner::class)
class ReportAbuseTargetsTest : AppHost() {

    /**
     * Gives the reader's channel a story with one post and a comment by the spam user. It returns
     * only once the comment's text is shown in the signed-in activity's window.
     */
    private fun feedWithAComment(reader: String): Pair<stub.server.Comment, MainActivity> {
        val news = userOfChannel(reader).second
        val post = server.state.addPost(server.state.addStory(news.id, "Daily").id, headline = "Open thread", text = "Say hi")
        // The spam user is looked up by e-mail first and created only if absent, so calling this
        // twice against the same server state does not add a second account with that address.
        val spammer = server.state.users.values.firstOrNull { it.email == "spam@example.com" } ?: server.state.addUser("spam@example.com", "x", "Spammer")
        val comment = server.state.addComment(post.id, spammer.id, "Cheap watches here")
        // Set before the app is launched, as in every test here.
        System.setProperty("brasarel.abuse_reports_host", server.url + "/api/v1")
        val activity = launchSignedIn(reader, "secret")
        settle { activity.commentText("Cheap watches here") != null }
        return comment to activity
    }

    @Test
    fun aCommentLongPressedInTheFeedIsReported() {
        val (comment, activity) = feedWithAComment("ora@example.com")

        (activity.commentText("Cheap watches here")!!.parent as View).performLongClick()
        // sendReport picks the first reason and types "Spam" as the report's comment.
        sendReport("Spam")

        // single() fails if the stub recorded no report or more than one, so a duplicate submit
        // would also fail the test.
        val sent = server.state.abuseReports.single()
        assertEquals("comment", sent.get("type").asString)
        assertEquals(comment.id.toString(), sent.get("commentId").asString)
        assertEquals("Cheap watches here", sent.get("commentText").asString)
    }

    @Test
    fun aUserIsReportedFromTheirProfile() {
        val (comment, activity) = feedWithAComment("pia@example.com")

        (activity.commentText("Cheap watches here")!!.parent as View).findViewById<View>(R.id.commentAvatar).performClick()
        // The report button works once the profile has loaded (it shows the user's name).
        settle { ShadowDialog.getLatestDialog()?.let { "Spammer" in it.shownTexts() && it.findViewById<View>(R.id.report_abuse).isShown } == true }
        // The dialog must be looked up again here, because the settle above only proved that it
        // had loaded the profile.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.report_abuse).performClick()
        // The report's comment is the user's name, so "Spammer" appears both as the comment and as
        // userName.
        sendReport("Spammer")

        val sent = server.state.abuseReports.single()
        assertEquals("user", sent.get("type").asString)
        // The reported user is the comment's author, the spam user, compared as a string id.
        assertEquals(comment.authorId.toString(), sent.get("userID").asString)
        assertEquals("Spammer", sent.get("userName").asString)
    }

    @Test
    fun aChatMessageIsReportedFromItsActions() {
        val ann = server.state.addUser("ann-msg@example.com", "secret", "Ann")
        val bob = server.state.addUser("bob-msg@example.com", "secret", "Bob")
        // Both users get the reader role in a channel created with everyone = null, and both are
        // members of the chat.
        val news = server.state.addChannel("News", everyone = null).also { c -> listOf(ann, bob).forEach { server.state.setRole(c.id, it.id, "reader") } }
        val chat = server.state.addChat(news.id, "Coffee corner", members = listOf(ann.id, bob.id))
        System.setProperty("brasarel.abuse_reports_host", server.url + "/api/v1")
        val activity = launchSignedIn("ann-msg@example.com", "secret")
        activity.findViewById<BottomNavigationView>(R.id.mainTabsNavigation).selectedItemId = R.id.mainTabChats
        // Only the list's attached children are searched, so row() stays null until the chat's row
        // has been laid out; settle retries it until then.
        fun row(): View? = activity.findViewById<RecyclerView>(R.id.chatsList)?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { "Coffee corner" in it.shownTexts() } }
        settle { row() != null }
        row()!!.performClick()
        settle { activity.screen() is ChatFragment }

        // A second PubNub client signs on with Bob's id and the stub's keys. It publishes the text
        // message on channel "chat.<chat id>" that Ann's app shows, and sync() blocks until the
        // publish is answered. destroy runs in finally, so the client is released even when the
        // publish throws.
        val bobApp = PubNub(PNConfiguration(bob.id.toString()).apply { subscribeKey = server.state.subscribeKey; publishKey = server.state.publishKey })
        try {
            bobApp.publish("chat.${chat.id}", JsonObject().apply {
                addProperty("type", "text"); addProperty("chatId", chat.id); addProperty("author", bob.id)
                addProperty("authorName", "Bob"); addProperty("text", "Buy my coins")
            }).sync()
        } finally { bobApp.destroy() }
        // As with row(), this matches only message views that are attached and show the text.
        fun message(): View? = activity.findViewById<RecyclerView>(R.id.messages).let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { "Buy my coins" in it.shownTexts() } }
        settle { message() != null }
        message()!!.performLongClick()
        // The long-press actions open as a DialogFragment tagged "MessageActionsDialog" in the
        // ChatFragment's child fragment manager, not as a dialog found through ShadowDialog.
        val fm = (activity.screen() as ChatFragment).childFragmentManager
        fun actions() = (fm.findFragmentByTag("MessageActionsDialog") as? DialogFragment)?.view?.findViewById<View>(R.id.report_abuse)
        // The button is clicked only once it has a click listener, because being present in the
        // view is not enough for the click to do anything.
        settle { actions()?.hasOnClickListeners() == true }
        actions()!!.performClick()
        sendReport("Scam")

        val sent = server.state.abuseReports.single()
        assertEquals("message", sent.get("type").asString)
        // Here chatId and messageAuthorId are read as numbers, while the comment and chat reports
        // carry their ids as strings.
        assertEquals(chat.id, sent.get("chatId").asLong)
        assertEquals("Buy my coins", sent.get("messageText").asString)
        assertEquals(bob.id, sent.get("messageAuthorId").asLong)
    }

    @Test
    fun aChatIsReportedFromItsDetails() {
        // userOfChannel gives the user and the channel as a pair.
        val (ann, news) = userOfChannel("ann-chat@example.com", "Ann")
        // Ann follows the first chat (the app has it stored); the second she has only seen on the Public page.
        val chats = listOf(
            server.state.addChat(news.id, "Town square", members = listOf(ann.id), accessType = "publicWrite"),
            server.state.addChat(news.id, "Flea market", members = emptyList(), accessType = "publicWrite"),
        )
        System.setProperty("brasarel.abuse_reports_host", server.url + "/api/v1")
        val activity = launchSignedIn("ann-chat@example.com", "secret")
        // Both chats are reported in turn from the Public tab, one that Ann follows and one she
        // does not, and each pass ends back on the main screen.
        for (chat in chats) {
            activity.findViewById<BottomNavigationView>(R.id.mainTabsNavigation).selectedItemId = R.id.mainTabChats
            settle { activity.findViewById<TabLayout>(R.id.chatTabs) != null }
            // Tab index 2 is the Public chats tab that row() looks in.
            activity.findViewById<TabLayout>(R.id.chatTabs).getTabAt(2)!!.select()
            // The lookup goes from MainFragment to ChatTabsFragment to PublicChatsFragment to its
            // list. It gives null while any of them is not yet attached.
            fun row(): View? = (activity.screen() as? MainFragment)?.childFragmentManager?.fragments?.filterIsInstance<ChatTabsFragment>()?.firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<PublicChatsFragment>()?.firstOrNull()?.binding?.chatsList?.getRecyclerView()
                ?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { chat.name in it.shownTexts() } }
            // The row is clicked only once it is shown and chatsStatusTv is hidden.
            settle { row() != null && activity.findViewById<View>(R.id.chatsStatusTv)?.isShown != true }
            row()!!.performClick()
            settle { activity.screen() is ChatDetailsFragment && chat.name in activity.shownTexts() }
            activity.findViewById<View>(R.id.report_an_abuse).performClick()
            sendReport("Off topic")

            // last() is used because the report from the first pass stays in the list during the
            // second.
            val sent = server.state.abuseReports.last()
            assertEquals("chat", sent.get("type").asString)
            assertEquals(chat.id.toString(), sent.get("chatId").asString)
            assertEquals(chat.name, sent.get("chatName").asString)
            // Going back to MainFragment lets the next pass select the Chats tab from the main
            // screen again.
            activity.onBackPressedDispatcher.onBackPressed()
            settle { activity.screen() is MainFragment }
        }
        // One report for each of the two chats.
        assertEquals(2, server.state.abuseReports.size)
    }

    /** In the report dialog: the first reason, a comment, then Submit; waits until the service has the report. */
    private fun sendReport(text: String) {
        // The count before submitting lets the final wait work even when earlier reports are still
        // recorded, as in the chat loop.
        val before = server.state.abuseReports.size
        // The latest dialog counts only if it holds reasonsList, so a profile dialog still on
        // screen is never taken for the report dialog.
        fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<RecyclerView>(R.id.reasonsList) != null }
        // This parses as (childCount ?: 0) > 0, so a missing dialog or list counts as zero reasons
        // and the wait goes on.
        settle { dialog()?.findViewById<RecyclerView>(R.id.reasonsList)?.childCount ?: 0 > 0 }
        val dialog = dialog()!!
        dialog.findViewById<RecyclerView>(R.id.reasonsList).getChildAt(0).performClick()
        // The comment field is waited for because it only has to be shown after a reason is
        // picked.
        settle { dialog.findViewById<EditText>(R.id.comment).isShown }
        dialog.findViewById<EditText>(R.id.comment).setText(text)
        // Submit is looked up inside report_view.
        dialog.findViewById<View>(R.id.report_view).findViewById<View>(R.id.submit).performClick()
        // Returns once the stub has recorded one more report than before, i.e. once the request
        // has reached it.
        settle { server.state.abuseReports.size > before }
    }

    /** The text of the feed comment row that shows [text]. */
    private fun MainActivity.commentText(text: String): TextView? {
        // Depth-first search in child order that returns the first shown TextView with id
        // commentText whose text contains text.
        fun find(v: View): TextView? = when {
            v is TextView && v.id == R.id.commentText && v.isShown && v.text.contains(text) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // Starting at the decor view covers the activity's whole window, but not dialogs, which
        // have windows of their own.
        return find(window.decorView)
    }

    /**
     * The recorded reports are cleared along with the property, so the next test starts with an
     * empty report list.
     */
    @After
    fun forgetReportsHost() {
        server.state.abuseReports.clear()
        System.clearProperty("brasarel.abuse_reports_host")
    }
}
