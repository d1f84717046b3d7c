package io.brasarel.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.brasarel.app.navigation.DeeplinkHandlerActivity
import io.brasarel.app.ui.chat.ChatFragment
import io.brasarel.app.ui.main.chats.ChatTabsFragment
import io.brasarel.app.v2.presentation.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Links into the app: magic-link sign-in and chat links (https://deeplink.example/..., handed by the nav graph to
// DeeplinkHandlerActivity), and the in-app brasarel://chat_list link of chat notifications.
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest : AppHost() {

    /** Android starts the launcher activity for the link; its nav graph hands the link to DeeplinkHandlerActivity. */
    private fun openLink(link: String): DeeplinkHandlerActivity {
        // Only the launcher activity is started with the link; the handler runs only once the
        // intent it forwards is started too.
        start(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        val handler = nextStarted()!!
        assertEquals(DeeplinkHandlerActivity::class.java.name, handler.component?.className)
        return start(DeeplinkHandlerActivity::class.java, handler)
    }

    /** What [activity] starts, in order, once [count] intents have been started. */
    private fun startedBy(activity: Activity, count: Int): List<Intent> {
        val started = mutableListOf<Intent>()
        // Each poll drains every intent started so far; nextStartedActivity returns null when none
        // remain, which ends the sequence.
        settle { generateSequence { shadowOf(activity).nextStartedActivity }.toCollection(started); started.size >= count }
        return started
    }

    @Test
    fun aMagicLinkSignsTheUserInAndOpensTheMainScreen() {
        val lea = server.state.addUser("lea@example.com", null, "Lea")
        server.state.addChannel("News", everyone = null).also { server.state.setRole(it.id, lea.id, "reader") }
        // The token maps to Lea's id; it is single-use, so the server must drop it after sign-in.
        server.state.magicLinks["c0ffee"] = lea.id

        val handler = openLink("https://deeplink.example/magic-link?magicLinkToken=c0ffee")
        // A magic link must start exactly one screen.
        val next = startedBy(handler, 1).single()
        settle { handler.isFinishing }
        assertTrue(handler.isFinishing)
        assertTrue(server.state.sessions.containsValue(lea.id))
        assertFalse(server.state.magicLinks.containsKey("c0ffee"))

        val main = start(MainActivity::class.java, next)
        settle { main.screen() is MainFragment }
        assertTrue(main.screen() is MainFragment)
    }

    @Test
    fun aChatLinkOpensTheChatForAMember() {
        // Not a mere reader: the link's channel is looked up among the channels the user may post in (read-only=false).
        val (max, news) = userOfChannel("max@example.com", "Max", role = "staff-access")
        // A publicWrite chat with Max as a member, in a channel where his role lets him post.
        val chat = server.state.addChat(news.id, "Book club", members = listOf(max.id), accessType = "publicWrite")
        launchSignedIn("max@example.com", "secret")

        val handler = openLink("https://deeplink.example/c/${news.id}/${chat.id}")
        val started = startedBy(handler, 2)
        // Below the chat, a plain main screen to go back to.
        assertEquals(listOf(null, Uri.parse("nav://app.com/chat/${chat.id}")), started.map { it.data }.sortedBy { it != null })

        val main = start(MainActivity::class.java, started.single { it.data != null })
        settle { main.screen() is ChatFragment }
        assertEquals(chat.id, main.screen()!!.requireArguments().getLong("chatId"))
    }

    @Test
    fun theChatListLinkOfAChatNotificationOpensTheChatsTab() {
        userOfChannel("ned@example.com", "Ned")
        launchSignedIn("ned@example.com", "secret")

        // The same intent a chat notification carries.
        val main = start(MainActivity::class.java, MainActivity.launchIntentOnChatClist(org.robolectric.RuntimeEnvironment.getApplication()))
        settle { main.screen() is MainFragment }
        val tabs = main.screen()!!.childFragmentManager
        settle { tabs.fragments.any { it is ChatTabsFragment } }
        // The chats tab must be the selected tab, not merely a fragment present in the back stack.
        assertEquals(R.id.mainTabChats, main.findViewById<BottomNavigationView>(R.id.mainTabsNavigation).selectedItemId)
        assertTrue(tabs.fragments.any { it is ChatTabsFragment })
    }
}
