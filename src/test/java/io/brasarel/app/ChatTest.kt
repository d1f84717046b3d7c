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
import io.brasarel.app.ui.chat.ChatFragment
import io.brasarel.app.ui.main.chats.ChatTabsFragment
import io.brasarel.app.v2.presentation.ui.main.MainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import android.content.ContentProvider
import android.content.pm.PackageManager
import io.brasarel.app.core.App
import io.brasarel.sdk.Brasarel
import org.koin.core.context.GlobalContext
import java.util.concurrent.CopyOnWriteArrayList

// Chat for registered users: the chats tab lists the chats they follow, and messages travel between them and
// other members (the other member here is a PubNub client of the test, on the stand-in network the app uses).
@RunWith(RobolectricTestRunner::class)
@Config(application = ChatHostedApp::class)
class ChatTest : AppHost() {

    /** Another member of the chat, talking over the in-process PubNub with the keys the server hands out. */
    private inner class Member(val userId: Long, val name: String, chatId: Long) {
        val channel = "chat.$chatId"
        val changesChannel = "chat.$chatId.changes"
        val received = CopyOnWriteArrayList<JsonObject>()
        val changes = CopyOnWriteArrayList<JsonObject>()
        val actions = CopyOnWriteArrayList<PNMessageActionResult>()
        /** The timetoken (the message's id) of each text received. */
        val timetokens = java.util.concurrent.ConcurrentHashMap<String, Long>()
        val pubnub = PubNub(PNConfiguration(userId.toString()).apply {
            subscribeKey = server.state.subscribeKey
            publishKey = server.state.publishKey
        }).apply {
            addListener(object : SubscribeCallback() {
                override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
                    val json = pnMessageResult.message.takeIf { it.isJsonObject }?.asJsonObject ?: return
                    if (pnMessageResult.channel == changesChannel) changes += json else received += json
                    json.get("text")?.asString?.let { timetokens[it] = pnMessageResult.timetoken ?: 0L }
                }

                override fun status(pubnub: PubNub, pnStatus: PNStatus) {}

                override fun messageAction(pubnub: PubNub, pnMessageActionResult: PNMessageActionResult) {
                    actions += pnMessageActionResult
                }
            })
            subscribe(listOf(channel, changesChannel))
        }

        /** Sends a text message as the app itself does. */
        fun say(chatId: Long, text: String): Long = pubnub.publish(channel, JsonObject().apply {
            addProperty("type", "text"); addProperty("chatId", chatId); addProperty("author", userId)
            addProperty("authorName", name); addProperty("text", text)
        }).sync()!!.timetoken

        fun texts() = received.mapNotNull { it.get("text")?.asString }
    }

    private val members = mutableListOf<Member>()

    /** Makes each test's e-mail addresses its own: the server lives as long as the class. */
    private val n = java.util.UUID.randomUUID().toString().take(8)

    /** The other members leave. */
    @After
    fun signOut() {
        members.forEach { it.pubnub.destroy() }
    }

    private fun member(userId: Long, name: String, chatId: Long) = Member(userId, name, chatId).also { members += it }

    private fun MainActivity.mainFragment() = screen() as? MainFragment

    private fun MainActivity.openChatsTab() {
        findViewById<BottomNavigationView>(R.id.mainTabsNavigation).selectedItemId = R.id.mainTabChats
        settle { mainFragment()?.childFragmentManager?.fragments?.any { it is ChatTabsFragment } == true }
    }

    private fun MainActivity.chatList(): RecyclerView = findViewById(R.id.chatsList)

    /** The chat-list row that shows [name]. */
    private fun MainActivity.rowOf(name: String): View? = chatList().let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
            row.isShown && row.findViewById<android.widget.TextView>(R.id.chat_name)?.text?.toString() == name
        }
    }

    /** A finger tap: down and up on the view's centre, as the touch system delivers it. */
    private fun tap(v: View) {
        val t = SystemClock.uptimeMillis()
        val x = v.width / 2f
        val y = v.height / 2f
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun MainActivity.openChat(name: String) {
        openChatsTab()
        settle { rowOf(name) != null }
        rowOf(name)!!.performClick()
        settle { screen() is ChatFragment && shownTexts().isNotEmpty() }
    }

    private fun View.texts(): List<String> = when {
        this is TextView -> listOfNotNull(text?.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun MainActivity.type(text: String) = findViewById<EditText>(R.id.etMessageEdit).setText(text)

    private fun MainActivity.send() = tap(findViewById(R.id.ivSendBtn))

    @Test
    fun aMessageFromAnotherMemberArrivesInTheListAndTheChatAndTheReplyReachesThem() {
        val ann = server.state.addUser("ann$n@example.com", "secret", "Ann")
        val bob = server.state.addUser("bob$n@example.com", "secret", "Bob")
        val ch = server.state.addChannel("News")
        val chat = server.state.addChat(ch.id, "Coffee corner", members = listOf(ann.id, bob.id))
        server.state.addChat(ch.id, "Board room", members = listOf(bob.id))
        val bobApp = member(bob.id, "Bob", chat.id)
        val activity = launchSignedIn("ann$n@example.com", "secret")
        activity.openChatsTab()
        settle { activity.rowOf("Coffee corner") != null }
        assertTrue(activity.shownTexts().toString(), activity.rowOf("Coffee corner") != null)
        assertTrue(activity.rowOf("Board room") == null)

        bobApp.say(chat.id, "Anyone for coffee?")
        settle { "Bob: Anyone for coffee?" in activity.rowOf("Coffee corner")!!.texts() }
        assertTrue(activity.shownTexts().toString(), "Bob: Anyone for coffee?" in activity.rowOf("Coffee corner")!!.texts())

        activity.openChat("Coffee corner")
        settle { "Anyone for coffee?" in activity.shownTexts() }
        assertTrue(activity.shownTexts().toString(), "Anyone for coffee?" in activity.shownTexts())

        activity.type("Me, in five")
        activity.send()
        settle { "Me, in five" in bobApp.texts() }
        assertEquals(listOf("Anyone for coffee?", "Me, in five"), bobApp.texts())
        assertEquals(ann.id, bobApp.received.last().get("author").asLong)
    }

}

/**
 * [HostedApp] for tests that sign in once per test: Robolectric keeps the SDK's `object Brasarel` between tests, and with
 * it what its `by inject()` fields resolved from the previous test's Koin (where that user is still signed in). When
 * Brasarel already exists, those fields are set back to unresolved before App.onCreate, so they resolve from this test's Koin.
 */
class ChatHostedApp : App() {
    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
        if (brasarelExists()) forgetBrasarelInjections()
        super.onCreate()
    }

    private fun brasarelExists(): Boolean {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val shouldBeInitialized = unsafe.javaClass.getMethod("shouldBeInitialized", Class::class.java)
        return shouldBeInitialized.invoke(unsafe, Brasarel::class.java) == false
    }

    private fun forgetBrasarelInjections() {
        val unset = Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null)
        val type = Brasarel::class.java
        for (field in type.declaredFields) {
            if (!field.name.endsWith("\$delegate")) continue
            field.isAccessible = true
            val lazy = field.get(Brasarel) ?: continue
            if (lazy.javaClass.name != "kotlin.SynchronizedLazyImpl") continue
            val old = lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.get(lazy)
            if (old === unset) continue
            val name = field.name.removeSuffix("\$delegate")
            val getterName = "get" + name.replaceFirstChar { c -> c.uppercase() }
            val getter = type.declaredMethods.firstOrNull { it.parameterCount == 0 && (it.name == getterName || it.name.startsWith("$getterName$")) }
                ?: continue
            val wanted = getter.returnType.kotlin
            // What Koin does not define (built by the lazy itself) keeps its value.
            val initializer: () -> Any = { GlobalContext.get().getOrNull<Any>(wanted, null, null) ?: old }
            lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, initializer)
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, unset)
        }
    }
}
