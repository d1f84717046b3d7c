/*
 * Drives the chat screens end to end: each test seeds the server's state (users, a channel only
 * they see, chats), signs Ann in through the AppHost helpers and works the UI with clicks, taps
 * and typed text. The other side of each conversation is an inner Member, a PubNub client keyed
 * with the server's keys, whose listener files every incoming JSON object into thread-safe lists.
 * Assertions read those lists, the server's live state and the shown views, always after settle
 * has run the main looper until the awaited condition holds. Each Member is kept in members and
 * destroyed after the test, and the random suffix n keeps e-mail addresses apart because the
 * server lives for the whole class.
 */
package io.brasarel.app

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.tabs.TabLayout
import io.brasarel.app.ui.chat.ChatFragment
import io.brasarel.app.ui.chat_details.ChatDetailsFragment
import io.brasarel.app.ui.main.chats.public_.PublicChatsFragment
import io.brasarel.app.v2.presentation.ui.users.UsersFragment
import androidx.appcompat.widget.Toolbar
import io.brasarel.app.ui.main.chats.ChatTabsFragment
import io.brasarel.app.ui.main.chats.direct.DirectChatsFragment
import io.brasarel.app.v2.presentation.ui.main.MainFragment
import io.brasarel.sdk.data.types.ChatAccess
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.entity.Message
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CopyOnWriteArrayList
import java.util.Date

// Chat for registered users: the chats tab lists the chats they follow, and messages travel between them and
// other members (the other member here is a PubNub client of the test, on the stand-in network the app uses).
@RunWith(RobolectricTestRunner::class)
class ChatTest : AppHost() {

    /** Another member of the chat, talking over the in-process PubNub with the keys the server hands out. */
    private inner class Member(val userId: Long, val name: String, chatId: Long) {
        /**
         * The listener sorts incoming objects by these channel names: anything not on the changes
         * or receipts channel lands in received, so info announcements and posts arrive there too
         * and tests filter them by their "type".
         */
        val channel = "chat.$chatId"
        val changesChannel = "chat.$chatId.changes"
        val receiptsChannel = "read-receipts.$chatId"
        /**
         * Copy-on-write lists because PubNub calls the listener on its own threads while the test
         * thread reads them inside settle; each read iterates over a snapshot.
         */
        val received = CopyOnWriteArrayList<JsonObject>()
        val changes = CopyOnWriteArrayList<JsonObject>()
        val receipts = CopyOnWriteArrayList<JsonObject>()
        /**
         * Reactions and other message actions on the subscribed channels, as PubNub delivers them.
         */
        val actions = CopyOnWriteArrayList<PNMessageActionResult>()
        /**
         * Presence events from the "-pnpres" channel, such as the state-change that carries
         * isTyping.
         */
        val presence = CopyOnWriteArrayList<com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult>()
        /** The timetoken (the message's id) of each text received. */
        val timetokens = java.util.concurrent.ConcurrentHashMap<String, Long>()
        /**
         * The member's user id, as a string, is its PubNub UUID, so presence events name it by
         * uuid == userId.toString(); the keys from server.state put the client on the same keyset
         * the app is handed.
         */
        val pubnub = PubNub(PNConfiguration(userId.toString()).apply {
            subscribeKey = server.state.subscribeKey
            publishKey = server.state.publishKey
        }).apply {
            // The listener is added before subscribe, so it is in place for the first events that
            // subscribing brings.
            addListener(object : SubscribeCallback() {
                override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
                    // Payloads that are not JSON objects are dropped without being recorded
                    // anywhere.
                    val json = pnMessageResult.message.takeIf { it.isJsonObject }?.asJsonObject ?: return
                    when (pnMessageResult.channel) {
                        changesChannel -> changes += json
                        receiptsChannel -> receipts += json
                        else -> received += json
                    }
                    // Keyed by text, so a repeated text keeps only the newest timetoken; a null
                    // timetoken is stored as 0. Own messages are recorded as well, because the
                    // client hears its own publishes.
                    json.get("text")?.asString?.let { timetokens[it] = pnMessageResult.timetoken ?: 0L }
                }

                // Connection status is ignored; readiness shows only through the messages that
                // arrive.
                override fun status(pubnub: PubNub, pnStatus: PNStatus) {}

                // Each action is recorded whatever its event, so a test that expects one reaction
                // checks single().
                override fun messageAction(pubnub: PubNub, pnMessageActionResult: PNMessageActionResult) {
                    actions += pnMessageActionResult
                }

                // Typing shows up here as state-change events carrying the member's presence
                // state.
                override fun presence(pubnub: PubNub, pnPresenceEventResult: com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult) {
                    presence += pnPresenceEventResult
                }
            })
            // Subscribing to "<channel>-pnpres" as well is how PubNub delivers presence events for
            // the chat channel.
            subscribe(listOf(channel, changesChannel, receiptsChannel, "$channel-pnpres"))
        }

        /** Sends a text message as the app itself does. */
        fun say(chatId: Long, text: String): Long = pubnub.publish(channel, JsonObject().apply {
            // The same fields the app sends; sync() blocks until the publish completes, and the
            // returned timetoken is the message's id, e.g. "three" in the unread test.
            addProperty("type", "text"); addProperty("chatId", chatId); addProperty("author", userId)
            addProperty("authorName", name); addProperty("text", text)
        }).sync()!!.timetoken

        /**
         * In arrival order, including the member's own messages, which is why the first test
         * expects both Bob's and Ann's texts.
         */
        fun texts() = received.mapNotNull { it.get("text")?.asString }
    }

    private val members = mutableListOf<Member>()

    /** Makes each test's e-mail addresses its own: the server lives as long as the class. */
    private val n = java.util.UUID.randomUUID().toString().take(8)

    /** The other members leave. */
    @After
    fun signOut() {
        // Destroying each client ends its subscription, so it cannot go on collecting into lists
        // that a later test no longer reads.
        members.forEach { it.pubnub.destroy() }
    }

    /** A channel that only [users] see, so that signing in leads straight to it. */
    private fun channelOf(vararg users: stub.server.User) = server.state.addChannel("News", everyone = null).also { c ->
        users.forEach { server.state.setRole(c.id, it.id, "reader") }
    }

    /**
     * Tests use this helper rather than the constructor so that the client is destroyed after the
     * test.
     */
    private fun member(userId: Long, name: String, chatId: Long) = Member(userId, name, chatId).also { members += it }

    /** Ann and Bob, readers of one channel, both in the chat [chatName]; Bob talks through his own client. */
    private data class Talk(val ann: stub.server.User, val bob: stub.server.User, val chat: stub.server.Chat, val bobApp: Member)

    /**
     * Both addresses carry the suffix n, so the users of one test never clash with those of
     * another on the shared server.
     */
    private fun annAndBobIn(chatName: String): Talk {
        val ann = server.state.addUser("ann$n@example.com", "secret", "Ann")
        val bob = server.state.addUser("bob$n@example.com", "secret", "Bob")
        /**
         * channelOf makes both of them readers of a new channel that only they see, and the chat
         * lists both as members from the start.
         */
        val chat = server.state.addChat(channelOf(ann, bob).id, chatName, members = listOf(ann.id, bob.id))
        /**
         * Bob's client subscribes to the chat's channels at once, before Ann signs in, so it is
         * listening before her app can send.
         */
        return Talk(ann, bob, chat, member(bob.id, "Bob", chat.id))
    }

    /**
     * Null whenever the nav graph shows any other screen, such as a chat, so callers can wait on
     * it.
     */
    private fun MainActivity.mainFragment() = screen() as? MainFragment

    private fun MainActivity.openChatsTab() {
        // Setting selectedItemId acts like tapping the bottom tab; the wait ends once the tabs
        // fragment is among MainFragment's children.
        findViewById<BottomNavigationView>(R.id.mainTabsNavigation).selectedItemId = R.id.mainTabChats
        settle { mainFragment()?.childFragmentManager?.fragments?.any { it is ChatTabsFragment } == true }
    }

    /**
     * The list of the tab's currently shown chat page; rowOf only looks at its attached children.
     */
    private fun MainActivity.chatList(): RecyclerView = findViewById(R.id.chatsList)

    /** The chat-list row that shows [name]. */
    private fun MainActivity.rowOf(name: String): View? = chatList().let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
            row.isShown && row.findViewById<android.widget.TextView>(R.id.chat_name)?.text?.toString() == name
        }
    }

    /** A finger tap: down and up on the view's centre, as the touch system delivers it. */
    private fun tap(v: View) {
        // Both events share the down time t and the up event comes 50 ms later, forming one
        // gesture.
        val t = SystemClock.uptimeMillis()
        // Coordinates are the view's centre in its own frame, which is what dispatchTouchEvent
        // expects.
        val x = v.width / 2f
        val y = v.height / 2f
        // The events go through the view's own touch handling, so a disabled view, like the
        // blank-message send button, gets no click.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * Reaches the chat from the Chats tab, so a test fails here if the chat is not listed for the
     * user.
     */
    private fun MainActivity.openChat(name: String) {
        openChatsTab()
        settle { rowOf(name) != null }
        // The row exists once the settle above returns; the !! only fails if it gave up after 15
        // s.
        rowOf(name)!!.performClick()
        // A non-empty screen is taken as the chat having drawn its first content.
        settle { screen() is ChatFragment && shownTexts().isNotEmpty() }
    }

    /**
     * Null until the Chats tab has been selected and its fragment added.
     */
    private fun MainActivity.chatTabs() =
        mainFragment()?.childFragmentManager?.fragments?.firstOrNull { it is ChatTabsFragment } as? ChatTabsFragment

    /** The row of the chat's message list that shows [text]. */
    private fun MainActivity.messageRow(text: String): View? = findViewById<RecyclerView>(R.id.messages).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> row.descendants().any { it is TextView && it.text.toString() == text } }
    }

    /**
     * Waits until the row showing [text] is in the list and [also] holds. The list follows one new message at a time: one
     * that comes with another change stays below the list's end, and the user scrolls down to the newest.
     */
    private fun MainActivity.awaitMessageRow(text: String, also: () -> Boolean = { true }) =
        settle { (messageRow(text) != null && also()).also { if (!it) findViewById<RecyclerView>(R.id.messages).scrollToPosition(0) } }

    /** Long-presses the message showing [text] and returns the view of the actions dialog that opens. */
    private fun MainActivity.messageActions(text: String): View {
        // The row must be bound in the list before it can be long-pressed.
        awaitMessageRow(text)
        messageRow(text)!!.performLongClick()
        // The actions dialog is a child of the chat fragment, not of the activity, so it is looked
        // up in that manager.
        val fm = (screen() as ChatFragment).childFragmentManager
        // The options are wired once the dialog has looked the chat and the message up.
        settle { dialogView(fm, "MessageActionsDialog")?.findViewById<View>(R.id.copy_message)?.hasOnClickListeners() == true }
        // Returned only after its copy option has a click listener, so callers may click at once.
        return dialogView(fm, "MessageActionsDialog")!!
    }

    /** From the chats tab's Public page, the row of [name] tapped once messaging is connected. */
    private fun MainActivity.openPublicChat(name: String) {
        // Index 2 is the Public page of the chat tabs.
        openChatsTab()
        findViewById<TabLayout>(R.id.chatTabs).getTabAt(2)!!.select()
        // The Public page's list is reached through its fragment's binding, because its
        // RecyclerView sits inside the chatsList view.
        fun row(): View? = chatTabs()?.childFragmentManager?.fragments?.filterIsInstance<PublicChatsFragment>()?.firstOrNull()
            ?.binding?.chatsList?.getRecyclerView()?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { name in it.shownTexts() } }
        // The row alone is not enough: the status text must also be gone before the row is tapped.
        settle { row() != null && findViewById<View>(R.id.chatsStatusTv)?.isShown != true }
        row()!!.performClick()
        // A public chat opens on its details screen, with the join or leave button, not on the
        // chat itself.
        settle { screen() is ChatDetailsFragment && name in shownTexts() }
    }

    /**
     * Read as shown text, so tests compare it with strings such as "1" and "4".
     */
    private fun MainActivity.membersCount(): String = findViewById<TextView>(R.id.info_chat_members_count).text.toString()

    /**
     * One button whose label switches between "Join chat" and "Leave chat", as the join test
     * checks.
     */
    private fun MainActivity.actionButton(): TextView = findViewById(R.id.btn_action)

    /**
     * setText replaces the editor's whole content rather than appending.
     */
    private fun MainActivity.type(text: String) = findViewById<EditText>(R.id.etMessageEdit).setText(text)

    /**
     * Sent with a touch tap rather than performClick, so the button's enabled state takes part.
     */
    private fun MainActivity.send() = tap(findViewById(R.id.ivSendBtn))

    /**
     * A phone-sized screen and native graphics give views real measured sizes, which the layout
     * checks at the end of this test compare.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aMessageFromAnotherMemberArrivesInTheListAndTheChatAndTheReplyReachesThem() {
        val (ann, bob, chat, bobApp) = annAndBobIn("Coffee corner")
        // Bob alone is in "Board room", so Ann's chat list must not show it.
        server.state.addChat(chat.channelId, "Board room", members = listOf(bob.id))
        val activity = launchSignedIn("ann$n@example.com", "secret")
        activity.openChatsTab()
        settle { activity.rowOf("Coffee corner") != null }
        assertTrue(activity.shownTexts().toString(), activity.rowOf("Coffee corner") != null)
        assertTrue(activity.rowOf("Board room") == null)

        bobApp.say(chat.id, "Anyone for coffee?")
        // The list row previews the newest message as "name: text".
        settle { "Bob: Anyone for coffee?" in activity.rowOf("Coffee corner")!!.shownTexts() }
        assertTrue(activity.shownTexts().toString(), "Bob: Anyone for coffee?" in activity.rowOf("Coffee corner")!!.shownTexts())

        activity.openChat("Coffee corner")
        settle { "Anyone for coffee?" in activity.shownTexts() }
        assertTrue(activity.shownTexts().toString(), "Anyone for coffee?" in activity.shownTexts())

        activity.type("Me, in five")
        activity.send()
        // Bob's client heard his own message too, so his texts hold both lines in order.
        settle { "Me, in five" in bobApp.texts() }
        assertEquals(listOf("Anyone for coffee?", "Me, in five"), bobApp.texts())
        // The last message received came from Ann's app and carries her user id as author.
        assertEquals(ann.id, bobApp.received.last().get("author").asLong)

        // On a phone's screen the three messages stand in the list, above the editor, each text (and Bob's name) apart.
        // (Bob answers once Ann's own message is in the list.)
        activity.awaitMessageRow("Me, in five")
        // Bob answers only after Ann's message is in the list, because the list follows one new
        // message at a time.
        bobApp.say(chat.id, "See you there")
        // Waits until both rows are bound, scrolling to the end between tries.
        activity.awaitMessageRow("See you there") { activity.messageRow("Me, in five") != null }
        val list = activity.findViewById<RecyclerView>(R.id.messages)
        // The message list ends above the editor, so no message is hidden behind it.
        assertTrue(list.windowRect().bottom <= activity.findViewById<View>(R.id.messageEditor).windowRect().top)
        val texts = listOf("Anyone for coffee?", "Me, in five", "See you there").map { text ->
            val row = activity.messageRow(text)
            // Each row must be laid out with a size and lie wholly inside the list's area.
            assertTrue("$text: ${row?.windowRect()} in ${list.windowRect()}", row != null && row.liesWithin(list))
            // The text view inside the row must show exactly the message and lie within the row.
            row!!.findViewById<TextView>(R.id.text).also { assertTrue(text, it.text.toString() == text && it.liesWithin(row)) }
        }
        // Consecutive texts, e.g. "Anyone for coffee?" then "Me, in five", must not overlap and
        // must run top to bottom in sending order.
        assertTrue(texts.map { it.windowRect() }.zipWithNext().all { (a, b) -> a.bottom <= b.top })
        // Only Bob's two messages are checked for a sender name; Ann's own message is not.
        listOf("Anyone for coffee?", "See you there").map { activity.messageRow(it)!! }.forEach { row ->
            val name = row.findViewById<TextView>(R.id.userName)
            assertTrue(name.text.toString() == "Bob" && name.isShown && name.liesWithin(row))
            // Bob's name sits above the text of the same message.
            assertTrue(name.windowRect().bottom <= row.findViewById<View>(R.id.text).windowRect().top)
        }
    }

    @Test
    fun aReactionAndADeleteReachTheOtherMemberAndCopyTakesTheText() {
        val (ann, _, chat, bobApp) = annAndBobIn("Lunch club")
        val activity = launchSignedIn("ann$n@example.com", "secret")
        activity.openChat("Lunch club")

        bobApp.say(chat.id, "Pizza today?")
        // messageActions returns once the dialog's options are wired, so the like button can be
        // clicked directly.
        val like = activity.messageActions("Pizza today?").findViewById<View>(R.id.imLike)
        like.performClick()
        // The reaction goes out off the main thread while the dialog plays its 300 ms closing animation; the test
        // waits for it before it lets the main looper run the animation (Robolectric's clock would skip it at once).
        val end = System.currentTimeMillis() + 15_000
        // This loop only sleeps; nothing on the main looper runs until settle, after the reaction
        // has already gone out.
        while (bobApp.actions.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        settle { bobApp.actions.isNotEmpty() }
        // single() also fails if the like was sent more than once.
        val action = bobApp.actions.single()
        assertEquals("added", action.event)
        assertEquals("like", action.messageAction.value)
        // The reaction targets the timetoken that Bob's listener recorded for "Pizza today?", i.e.
        // that exact message.
        assertEquals(bobApp.timetokens["Pizza today?"], action.messageAction.messageTimetoken)

        // The actions dialog closed after the like, so it is opened again for the copy.
        activity.messageActions("Pizza today?").findViewById<View>(R.id.copy_message).performClick()
        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)
        // The copy puts the message text as the clipboard's first item.
        assertEquals("Pizza today?", clipboard.primaryClip?.getItemAt(0)?.text?.toString())

        activity.type("Wrong chat, sorry")
        activity.send()
        // Also waits for Bob to receive it, so its timetoken is recorded before the delete is
        // compared with it.
        activity.awaitMessageRow("Wrong chat, sorry") { "Wrong chat, sorry" in bobApp.texts() }
        val delete = activity.messageActions("Wrong chat, sorry").findViewById<TextView>(R.id.delete_message)
        // The delete option is waited on separately before its label is read.
        settle { delete.isShown }
        assertEquals("Delete", delete.text.toString())
        delete.performClick()
        settle { bobApp.changes.isNotEmpty() }
        // The deletion arrives on the chat's changes channel, not as an ordinary message.
        val change = bobApp.changes.single()
        assertEquals("delete", change.get("type").asString)
        // messageId is the timetoken as a string: a timetoken of 12345 must arrive as "12345".
        assertEquals(bobApp.timetokens["Wrong chat, sorry"].toString(), change.get("messageId").asString)
        assertEquals(ann.id, change.get("userId").asLong)
    }

    @Test
    fun joiningAndLeavingAPublicChatChangesItsMembers() {
        val ann = server.state.addUser("ann$n@example.com", "secret", "Ann")
        val bob = server.state.addUser("bob$n@example.com", "secret", "Bob")
        val ch = channelOf(ann, bob)
        // Ann is a reader of the channel but not a member of this publicWrite chat, so she finds
        // it only on the Public page.
        val chat = server.state.addChat(ch.id, "Town square", members = listOf(bob.id), accessType = "publicWrite")
        val bobApp = member(bob.id, "Bob", chat.id)
        val activity = launchSignedIn("ann$n@example.com", "secret")
        /** What the server announced to the chat's members about [subtype] ("join", "leave"): the users it names. */
        fun announced(subtype: String) = bobApp.received.filter { it.get("type")?.asString == "info" && it.get("subtype")?.asString == subtype }
            .map { it.getAsJsonObject("data").getAsJsonArray("users").map { id -> id.asLong } }

        // Bob alone is a member, so the details show "Join chat" with a count of 1.
        activity.openPublicChat("Town square")
        settle { activity.actionButton().text.toString() == "Join chat" }
        assertEquals("1", activity.membersCount())
        activity.actionButton().performClick()
        settle { activity.screen() is ChatFragment }
        assertTrue(activity.screen().toString(), activity.screen() is ChatFragment)
        // chat.members is the server's live map: joining added Ann's id next to Bob's.
        assertEquals(setOf(bob.id, ann.id), chat.members.keys)
        // Exactly one "join" announcement, naming only Ann.
        assertEquals(listOf(listOf(ann.id)), announced("join"))

        (activity.screen() as ChatFragment).binding.toolbar.back.performClick()
        // Back from the chat, the details now offer leaving, with two members.
        settle { activity.screen() is ChatDetailsFragment && activity.actionButton().text.toString() == "Leave chat" }
        assertEquals("2", activity.membersCount())
        // The chat joined in this session is stored: its notifications can be turned off.
        activity.findViewById<View>(R.id.pushSettings).performClick()
        // nextStarted waits for the intent that the pushSettings click started; launching it and
        // checking "receive none" stands for the user's choice.
        start(io.brasarel.chat_ui.ChatNotificationsSettings::class.java, nextStarted())
            .findViewById<android.widget.RadioGroup>(io.brasarel.chat_ui.R.id.options).check(io.brasarel.chat_ui.R.id.optionReceiveNone)
        fun pushStatus() = activity.findViewById<TextView>(R.id.notificationsStatus).text.toString()
        settle { pushStatus() == "Notifications off" }
        assertEquals("Notifications off", pushStatus())
        // The choice reached the server's record of Ann's membership.
        assertFalse(chat.members[ann.id]!!.receivePushes)
        // Leaving takes the user back to the main screen.
        activity.actionButton().performClick()
        settle { activity.screen() is MainFragment }
        assertTrue(activity.screen() is MainFragment)
        assertEquals(setOf(bob.id), chat.members.keys)
        // One "leave" announcement, naming only Ann.
        assertEquals(listOf(listOf(ann.id)), announced("leave"))

        // Opening the chat again shows it as joinable, with Bob alone counted.
        activity.openPublicChat("Town square")
        settle { activity.actionButton().text.toString() == "Join chat" }
        assertEquals("1", activity.membersCount())
    }

    @Test
    fun aBlankMessageIsNotSent() {
        val (_, _, _, bobApp) = annAndBobIn("Quiet room")
        val activity = launchSignedIn("ann$n@example.com", "secret")
        activity.openChat("Quiet room")

        // Only spaces: the send button is disabled, so the tap does nothing.
        activity.type("   ")
        activity.send()
        assertFalse(activity.findViewById<View>(R.id.ivSendBtn).isEnabled)
        activity.type("Hello")
        // Typing real text enables the button, and this tap sends.
        activity.send()
        settle { bobApp.texts().isNotEmpty() }
        // Bob received just "Hello", nothing from the blank attempt.
        assertEquals(listOf("Hello"), bobApp.texts())
    }

    @Test
    fun aDirectChatStartsFromTheUsersListAndIsListedOnTheDirectPage() {
        val ann = server.state.addUser("ann$n@example.com", "secret", "Ann")
        val dora = server.state.addUser("dora$n@example.com", "secret", "Dora")
        channelOf(ann, dora)
        val activity = launchSignedIn("ann$n@example.com", "secret")
        activity.openChatsTab()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // The menu item appears only once the Chats tab has set up the toolbar.
        settle { toolbar.menu.findItem(R.id.menuCrateChat) != null }
        // performIdentifierAction runs the menu item as if it were chosen.
        toolbar.menu.performIdentifierAction(R.id.menuCrateChat, 0)
        // The users list's row is matched by the shown name "Dora".
        fun row(): View? = (activity.screen() as? UsersFragment)?.view?.findViewById<RecyclerView>(R.id.recycler)
            ?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { it.isShown && "Dora" in it.shownTexts() } }
        settle { row() != null }
        row()!!.performClick()
        settle { activity.screen() is ChatFragment }
        assertTrue(activity.screen().toString(), activity.screen() is ChatFragment)
        // The direct chat is the single p2p chat with Ann as a member that the server created when
        // the row was clicked.
        val direct = server.state.chats.values.single { it.type == "p2p" && ann.id in it.members }
        assertEquals(setOf(ann.id, dora.id), direct.members.keys)

        // Dora's client subscribes only now, because its channel names need the new chat's id.
        val doraApp = member(dora.id, "Dora", direct.id)
        // Waits for the editor to be enabled before typing.
        settle { activity.findViewById<View>(R.id.messageEditor).isEnabled }
        activity.type("Hi Dora")
        activity.send()
        settle { "Hi Dora" in doraApp.texts() }
        assertEquals(listOf("Hi Dora"), doraApp.texts())

        // Back on the chats tab (through the users list), the Direct page lists the chat.
        (activity.screen() as ChatFragment).binding.toolbar.back.performClick()
        settle { activity.screen() is UsersFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        settle { activity.screen() is MainFragment }
        activity.openChatsTab()
        // Index 1 is the Direct page.
        activity.findViewById<TabLayout>(R.id.chatTabs).getTabAt(1)!!.select()
        fun directRows() = activity.chatTabs()?.childFragmentManager?.fragments?.filterIsInstance<DirectChatsFragment>()?.firstOrNull()
            ?.binding?.chatsList?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it).shownTexts() } }.orEmpty()
        // The direct row previews the last message as "Ann: Hi Dora".
        settle { directRows().any { "Ann: Hi Dora" in it } }
        assertTrue(directRows().toString(), directRows().any { it.containsAll(listOf("Dora", "Ann: Hi Dora")) })
    }

    @Test
    fun typingReachesTheOtherMember() {
        val (ann, _, _, bobApp) = annAndBobIn("Typing room")
        val activity = launchSignedIn("ann$n@example.com", "secret")
        activity.openChat("Typing room")

        // Text is typed but not sent.
        activity.type("I am wri")
        // Ann's typing shows up as a state-change from her UUID whose state has isTyping.
        fun annTyping() = bobApp.presence.lastOrNull { it.uuid == ann.id.toString() && it.event == "state-change" }
            ?.state?.asJsonObject?.get("isTyping")?.asBoolean
        settle { annTyping() == true }
        assertEquals(true, annTyping())

        // Bob types: Ann's chat header shows it in place of the participant count.
        fun subtitle() = (activity.screen() as ChatFragment).binding.toolbar.subtitle.text.toString()
        // Without anyone typing, the subtitle shows the participant count.
        settle { subtitle() == "2 participants" }
        assertEquals("2 participants", subtitle())
        // Bob sets his presence state on the chat channel, as a typing client would.
        bobApp.pubnub.setPresenceState(listOf(bobApp.channel), JsonObject().apply { addProperty("isTyping", true) }).sync()
        settle { subtitle() == "Bob typing…" }
        assertEquals("Bob typing…", subtitle())
    }

    @Test
    fun unreadMessagesAreCountedUntilTheChatIsOpenedAndLeavingItSendsAReadReceipt() {
        val (ann, _, chat, bobApp) = annAndBobIn("Night shift")
        val activity = launchSignedIn("ann$n@example.com", "secret")
        activity.openChatsTab()
        settle { activity.rowOf("Night shift") != null }
        fun counter() = activity.rowOf("Night shift")?.findViewById<TextView>(R.id.unread_counter)

        // Two messages from Bob while Ann stays on the chat list.
        bobApp.say(chat.id, "One")
        bobApp.say(chat.id, "Two")
        // Both conditions must hold: the counter is shown and reads "2".
        settle { counter()?.isShown == true && counter()?.text.toString() == "2" }
        assertEquals("2", counter()?.text.toString())

        activity.openChat("Night shift")
        settle { "Two" in activity.shownTexts() }
        activity.type("Good night")
        activity.send()
        settle { "Good night" in bobApp.texts() }
        (activity.screen() as ChatFragment).binding.toolbar.back.performClick()
        settle { activity.screen() is MainFragment }
        // Leaving the chat tells its members how far Ann has read.
        fun readUpTo() = bobApp.receipts.filter { it.get("serviceType")?.asString == "readReceipt" }.maxOfOrNull { it.get("lastReadMessage").asString.toLong() }
        // lastReadMessage is parsed as a Long, so timetokens compare numerically; the wait ends
        // once a receipt reaches at least Ann's own last message.
        settle { (readUpTo() ?: 0) >= bobApp.timetokens["Good night"]!! }
        // A receipt that far also covers Bob's "Two".
        assertTrue((readUpTo() ?: 0) >= bobApp.timetokens["Two"]!!)
        // And her own summary, on her user channel, names the chat as read past its last message.
        fun ownSummary() = bobApp.pubnub.history("user-service.${ann.id}").sync()!!.messages.map { it.entry.asJsonObject }
            .lastOrNull { it.get("action")?.asString == "readReceiptChange" }?.getAsJsonObject("readReceipts")?.get(chat.id.toString())?.asString?.toLong()
        // Reads the history of Ann's user channel, keeping the last readReceiptChange entry and
        // its value for this chat's id.
        settle { ownSummary() != null }
        assertTrue(ownSummary().toString(), (ownSummary() ?: 0) >= bobApp.timetokens["Good night"]!!)
        activity.openChatsTab()
        // Waits until the row exists again and its counter is hidden.
        settle { counter() != null && counter()?.isShown == false }
        assertFalse(counter()!!.isShown)

        // Ann's own receipt, which came back to her, doesn't mark her message seen.
        fun status() = activity.messageRow("Good night")?.findViewById<android.widget.ImageView>(R.id.msg_status)?.drawable
            ?.let { org.robolectric.Shadows.shadowOf(it).createdFromResId }
        // Ann's message still shows the sent status, not received.
        activity.openChat("Night shift")
        settle { status() != null }
        assertEquals(R.drawable.msg_status_sent, status())
        (activity.screen() as ChatFragment).binding.toolbar.back.performClick()
        settle { activity.screen() is MainFragment }

        // Bob reads up to his own new message: that doesn't count as Ann having read it, and her message is seen.
        activity.openChatsTab()
        // The timetoken of "Three" becomes the lastReadMessage of Bob's receipt.
        val three = bobApp.say(chat.id, "Three")
        // One unread message from Bob, on the chat list.
        settle { counter()?.text.toString() == "1" }
        // Bob publishes a receipt up to "Three", which is newer than Ann's "Good night".
        bobApp.pubnub.publish(bobApp.receiptsChannel, JsonObject().apply {
            addProperty("chatId", chat.id); addProperty("lastReadMessage", three.toString()); addProperty("serviceType", "readReceipt")
        }).sync()
        // "Four" follows; the counter reading "2" shows Bob's receipt did not count as Ann reading
        // "Three".
        bobApp.say(chat.id, "Four")
        settle { counter()?.text.toString() == "2" }
        assertEquals("2", counter()?.text.toString())
        activity.openChat("Night shift")
        // Her message, above Bob's new ones, scrolled into view.
        val messages = activity.findViewById<RecyclerView>(R.id.messages)
        // Looks the message up in the adapter's snapshot, since its row may not be bound yet.
        fun position() = (messages.adapter as io.brasarel.messaging.ui.adapter.MsgAdapter).snapshot()
            .indexOfFirst { (it as? io.brasarel.messaging.ui.models.Item.Message)?.message == "Good night" }
        settle { position() >= 0 }
        // Scrolling binds the row so that status() can read its status drawable.
        messages.scrollToPosition(position())
        // Bob's receipt reaches past "Good night", so it now shows as received.
        settle { status() == R.drawable.msg_status_received }
        assertEquals(R.drawable.msg_status_received, status())
    }

    @Test
    fun theDetailsOfAFollowedChatListItsMembersByNameAndSetItsNotifications() {
        val ann = server.state.addUser("ann$n@example.com", "secret", "Ann")
        val bob = server.state.addUser("bob$n@example.com", "secret", "Bob")
        val cleo = server.state.addUser("cleo$n@example.com", "secret", "Cleo")
        val ch = channelOf(ann, bob, cleo)
        // All three are members of the publicWrite chat, so the details list them by name.
        val chat = server.state.addChat(ch.id, "Book club", members = listOf(ann.id, bob.id, cleo.id), accessType = "publicWrite")
        val activity = launchSignedIn("ann$n@example.com", "secret")

        activity.openPublicChat("Book club")
        // Names are read only from the members container of the details screen.
        fun names() = activity.findViewById<ViewGroup>(R.id.members_container).shownTexts()
        settle { "Cleo" in names() }
        assertTrue(names().toString(), names().containsAll(listOf("Ann", "Bob", "Cleo")))

        // Dora joins from her own app: the server announces her and Ann's list shows her at once.
        val dora = server.state.addUser("dora$n@example.com", "secret", "Dora").also { server.state.setRole(ch.id, it.id, "reader") }
        // Dora joins by posting to the server's chat-users endpoint directly, signed in with her
        // own token.
        val join = java.net.URL("${server.url}/api/v3/channels/${ch.id}/chats/${chat.id}/users").openConnection() as java.net.HttpURLConnection
        join.requestMethod = "POST"; join.doOutput = true
        join.setRequestProperty("x-brasarel-token", server.state.signIn(dora.id)); join.setRequestProperty("Content-Type", "application/json")
        // The request carries an empty JSON object as its body.
        join.outputStream.use { it.write("{}".toByteArray()) }
        // Requesting the status code performs the call; 200 means the join was accepted.
        assertEquals(200, join.responseCode)
        // The announcement updates both the names and the count, which becomes 4.
        settle { "Dora" in names() && activity.membersCount() == "4" }
        assertTrue(names().toString(), "Dora" in names())
        assertEquals("4", activity.membersCount())

        // The notifications row opens the chat's push setting (an activity the manifest declares); choosing none
        // reaches the server.
        activity.findViewById<View>(R.id.pushSettings).performClick()
        val intent = nextStarted()!!
        // The intent must resolve through the package manager, showing that the manifest declares
        // the settings activity.
        assertTrue(intent.toString(), activity.packageManager.resolveActivity(intent, 0) != null)
        val settings = start(io.brasarel.chat_ui.ChatNotificationsSettings::class.java, intent)
        settings.findViewById<android.widget.RadioGroup>(io.brasarel.chat_ui.R.id.options).check(io.brasarel.chat_ui.R.id.optionReceiveNone)
        // Picking "receive none" turns off the server-side push flag for Ann.
        settle { !chat.members[ann.id]!!.receivePushes }
        assertFalse(chat.members[ann.id]!!.receivePushes)
    }

    @Test
    fun typingAtAndTheStartOfANameOffersTheMemberAndPickingItInsertsTheMention() {
        val (_, bob, _, bobApp) = annAndBobIn("Mention room")
        val activity = launchSignedIn("ann$n@example.com", "secret")
        activity.openChat("Mention room")

        val edit = activity.findViewById<EditText>(R.id.etMessageEdit)
        // The editor holds "Hi " with the cursor placed at its end.
        activity.type("Hi ")
        edit.setSelection(3)
        // Appending "@Bo" makes "Hi @Bo", which offers Bob among the suggestions.
        edit.text.append("@Bo")
        val suggestions = activity.findViewById<RecyclerView>(R.id.suggestions)
        fun row(): View? = (0 until suggestions.childCount).map { suggestions.getChildAt(it) }.firstOrNull { it.isShown && "Bob" in it.shownTexts() }
        settle { row() != null }
        row()!!.performClick()
        // Picking the suggestion completes the name and adds a trailing space.
        assertEquals("Hi @Bob ", edit.text.toString())
        activity.send()
        settle { bobApp.texts().isNotEmpty() }
        assertEquals(listOf("Hi <a href=\"user://${bob.id}\">@Bob</a> "), bobApp.texts())
    }

    /** The view of the dialog fragment tagged [tag] in [fm], once it has one. */
    private fun dialogView(fm: androidx.fragment.app.FragmentManager, tag: String): View? =
        (fm.findFragmentByTag(tag) as? DialogFragment)?.view

    /** Picks [photo] from the gallery for the open chat, as its attach button offers, up to the preview. */
    private fun MainActivity.attachFromGallery(photo: java.io.File) {
        // The attach button opens a picker dialog inside the chat fragment's child manager.
        findViewById<View>(R.id.ivAttachBtn).performClick()
        val chatFm = (screen() as ChatFragment).childFragmentManager
        fun choosePhoto(): View? = dialogView(chatFm, "MediaPickerDialog")?.findViewById<RecyclerView>(R.id.actions)
            ?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { "Choose photo" in it.shownTexts() } }
        settle { choosePhoto() != null }
        choosePhoto()!!.performClick()
        // The gallery is another app: its answer is handed to the activity as Android hands it back.
        val shadow = org.robolectric.Shadows.shadowOf(this)
        var pick: android.content.Intent? = null
        settle {
            // Drains every pending startActivityForResult on each try, keeping the last
            // ACTION_PICK; other requests are dropped.
            generateSequence { shadow.nextStartedActivityForResult }.forEach { if (it.intent.action == android.content.Intent.ACTION_PICK) pick = it.intent }
            pick != null
        }
        // The pick is answered with RESULT_OK and a file URI, as a gallery app would return it.
        shadow.receiveResult(pick!!, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
        // The preview lives in the activity's own fragment manager, not the chat fragment's.
        settle { dialogView(supportFragmentManager, "AttachmentPreviewFragment") != null }
    }

    @Test
    fun anImageAttachedInAChatIsUploadedAndShownToBothMembers() {
        val (ann, _, chat, bobApp) = annAndBobIn("Photo room")
        val activity = launchSignedIn("ann$n@example.com", "secret")
        activity.openChat("Photo room")
        // The photo the gallery hands back: a PNG in the app's cache.
        val photo = java.io.File(activity.cacheDir, "office.png").apply {
            // A 40×30 PNG from png(), written into the app's cache.
            writeBytes(png())
        }
        activity.attachFromGallery(photo)

        val preview = dialogView(activity.supportFragmentManager, "AttachmentPreviewFragment")!!
        // The preview has its own editor and send button, separate from the chat's.
        preview.findViewById<EditText>(R.id.etMessageEdit).setText("Our new office")
        preview.findViewById<View>(R.id.ivSendBtn).performClick()
        fun shownImage() = activity.messageRow("Our new office")?.findViewById<View>(R.id.msg_image)
        // Waits for both the row with the caption and its image being shown.
        activity.awaitMessageRow("Our new office") { shownImage()?.isShown == true }
        // Exactly one post was made in this chat.
        val post = server.state.posts.values.single { it.chatId == chat.id }
        assertEquals("image", post.type)
        // The post's "image" field holds a media id, whose stored bytes must equal the file's.
        assertTrue(photo.readBytes().contentEquals(server.state.media[post.fields["image"] as Long]!!.bytes))
        assertTrue(activity.shownTexts().toString(), shownImage()?.isShown == true)
        // Posting closed the preview.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("AttachmentPreviewFragment") == null)

        // The first post-type message Bob received.
        fun bobsPost() = bobApp.received.firstOrNull { it.get("type")?.asString == "post" }
        settle { bobsPost() != null }
        // It carries the server's post id in data.id, the caption as text and Ann as author.
        assertEquals(post.id, bobsPost()!!.getAsJsonObject("data").get("id").asLong)
        assertEquals("Our new office", bobsPost()!!.get("text").asString)
        assertEquals(ann.id, bobsPost()!!.get("author").asLong)
    }

    @Test
    fun anImageWhosePreviewWasTurnedIsStillPostedBySend() {
        val (_, _, chat, _) = annAndBobIn("Turned room")
        val activity = launchSignedIn("ann$n@example.com", "secret")
        activity.openChat("Turned room")
        // The preview is open before the screen turns.
        activity.attachFromGallery(java.io.File(activity.cacheDir, "desk.png").apply { writeBytes(png()) })

        // The screen turns while the preview is open; the system makes the preview anew.
        val turned = recreate()
        // The new activity gets a fresh preview, which is awaited in its own fragment manager.
        settle { dialogView(turned.supportFragmentManager, "AttachmentPreviewFragment") != null }
        val preview = dialogView(turned.supportFragmentManager, "AttachmentPreviewFragment")!!
        preview.findViewById<EditText>(R.id.etMessageEdit).setText("My desk")
        preview.findViewById<View>(R.id.ivSendBtn).performClick()
        // Sending from the recreated preview still reaches the server as a post.
        settle { server.state.posts.values.any { it.chatId == chat.id } }
        assertEquals("image", server.state.posts.values.single { it.chatId == chat.id }.type)
        // The preview closes in the recreated activity too.
        settle { turned.supportFragmentManager.findFragmentByTag("AttachmentPreviewFragment") == null }
        assertTrue(turned.supportFragmentManager.findFragmentByTag("AttachmentPreviewFragment") == null)
    }

    @Test
    fun aChangeOfTheChatsAccessIsPreviewedAsTheAccessItGives() {
        // An admin member named Ann as the author of the access change.
        val ann = Member(1, "Ann", "ann@example.com", null, false, ChatAccess.Admin)
        // Only the access type varies between the two messages; shortMessage renders the preview
        // with the app's resources.
        fun preview(access: Chat.AccessType) = Message.ChangeChatAccessTypeMessage(1, 2, "Coffee corner", Date(), ann, true, true, false, access)
            .shortMessage(RuntimeEnvironment.getApplication()).toString()
        // PublicRead is previewed as public and read-only.
        assertEquals("Ann made the chat public and read-only", preview(Chat.AccessType.PublicRead))
        // PublicWrite is previewed simply as public.
        assertEquals("Ann made the chat public", preview(Chat.AccessType.PublicWrite))
    }
}
