/*
 * Tests push handling end to end on Robolectric. A chat push goes into the SDK's messaging service
 * on a worker thread, and the test checks the MessagingStyle notification it posts. The
 * notification's content intent is then fed through RouterActivity into MainActivity, which should
 * end on the chat screen. Two content pushes must each keep their own target when tapped. A
 * comment push whose post is missing must not leave a dialog up.
 */
package io.brasarel.app

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import io.brasarel.app.ui.chat.ChatFragment
import io.brasarel.app.ui.web.WebActivity
import io.brasarel.app.v2.DetailActivity
import io.brasarel.sdk.push.BrasarelPushMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// A chat message arriving by push: the notification it shows, and opening it into the chat; content notifications, each opening its own target.
@RunWith(RobolectricTestRunner::class)
class PushTest : AppHost() {

    @Test
    fun aChatMessagePushShowsANotificationThatOpensTheChat() {
        val ivy = server.state.addUser("ivy@example.com", "secret", "Ivy")
        val jon = server.state.addUser("jon@example.com", "secret", "Jon")
        // Both users are readers of the channel and members of the chat, so Ivy is allowed to see
        // a chat message from Jon.
        val news = server.state.addChannel("News").also { server.state.setRole(it.id, ivy.id, "reader"); server.state.setRole(it.id, jon.id, "reader") }
        val chat = server.state.addChat(news.id, "Garden club", members = listOf(ivy.id, jon.id))
        val activity = launchSignedIn("ivy@example.com", "secret")

        // chatType carries its own quotes, as a JSON string literal, unlike the other data values,
        // which are plain strings.
        val push = RemoteMessage.Builder("brasarel@fcm.googleapis.com").setData(mapOf(
            "type" to "text", "author" to "${jon.id}", "authorName" to "Jon", "text" to "Seeds are in",
            "chat" to "${chat.id}", "channel" to "${news.id}", "chatName" to "Garden club", "chatType" to "\"group\"",
        )).build()
        // Firebase hands messages to the service on a worker thread, not the main one.
        val service = Robolectric.buildService(BrasarelPushMessagingService::class.java).create().get()
        // join() makes the test wait until onMessageReceived has returned before it looks for the
        // notification.
        Thread { service.onMessageReceived(push) }.apply { start(); join() }

        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        settle { notifications.allNotifications.isNotEmpty() }
        // single() also fails if the push posted more than one notification.
        val shown = notifications.allNotifications.single()
        // The !! fails the test if the notification was not built with a MessagingStyle.
        val style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(shown)!!
        assertEquals("Garden club", style.conversationTitle.toString())
        assertEquals("Seeds are in", style.messages.last().text.toString())
        // A missing person gives the string "null" here, so the assertion still fails instead of
        // throwing.
        assertEquals("Jon", style.messages.last().person?.name.toString())

        // Tapping it starts the router, which starts the app's screens in turn.
        val router = start(RouterActivity::class.java, shadowOf(shown.contentIntent).savedIntent)
        val started = mutableListOf<Intent>()
        // Each pass drains the router's queue of started activities until nextStartedActivity
        // returns null. It adds them to started, which grows across passes until the router has
        // issued at least two starts.
        settle { generateSequence { shadowOf(router).nextStartedActivity }.toCollection(started); started.size >= 2 }
        // Every intent must either name MainActivity or be limited to the app's own package, so
        // nothing from the tap leaves the app.
        assertTrue(started.all { it.component?.className == MainActivity::class.java.name || it.`package` == activity.packageName })
        val main = Robolectric.buildActivity(MainActivity::class.java, started[0]).setup()
        settle { main.get().screen() != null }
        // The second intent goes to the existing MainActivity as a new intent. It is sent only
        // once the first intent has shown a screen, so it acts on a running activity.
        main.newIntent(started[1])
        settle { main.get().screen() is ChatFragment }
        assertTrue(main.get().screen() is ChatFragment)
        // Runs the rest of the lifecycle so the activity does not outlive the test.
        main.pause().stop().destroy()
    }

    @Test
    fun twoContentNotificationsEachOpenTheirOwnTarget() {
        var story = 0L
        var post = 0L
        // story and post are vars because the setup lambda assigns them. The editorial push below
        // needs both ids.
        val activity = signedInWith("home@example.com") { s -> story = s; post = server.state.addPost(s, headline = "Boiler fixed", text = "Hot water is back").id }
        val rota = "${server.url}/pages/bin-rota"
        // Content pushes carry a notification (title, body) besides their data.
        fun push(title: String, vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply {
            // The gcm.n.* keys form the notification part of the bundle that RemoteMessage reads;
            // the data pairs are added beside them as plain keys. The body for "Bin rota" is "Bin
            // rota: read on".
            putString("gcm.n.e", "1"); putString("gcm.n.title", title); putString("gcm.n.body", "$title: read on")
            data.forEach { (key, value) -> putString(key, value) }
        })
        val service = Robolectric.buildService(BrasarelPushMessagingService::class.java).create().get()
        // The editorial push names a story and an item, and the url push names a page on the test
        // server.
        for (rm in listOf(push("Boiler fixed", "itemType" to "editorial", "storyId" to "$story", "itemId" to "$post"),
                push("Bin rota", "itemType" to "url", "itemUrl" to rota))) {
            Thread { service.onMessageReceived(rm) }.apply { start(); join() }
        }
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        settle { notifications.allNotifications.size == 2 }

        /** Taps the notification titled [title]: the app starts with its intent; returns what the app opens. */
        fun opened(title: String): Intent? {
            // Titles must differ, since single() picks the notification by its content title.
            val shown = notifications.allNotifications.single { NotificationCompat.getContentTitle(it)?.toString() == title }
            start(MainActivity::class.java, shadowOf(shown.contentIntent).savedIntent)
            return nextStarted()
        }
        // The notifications are tapped in the reverse of the order they were posted. A
        // notification that opened whatever arrived last would fail one of the two checks.
        val page = opened("Bin rota")
        assertEquals(WebActivity::class.java.name, page?.component?.className)
        assertEquals(rota, page?.getStringExtra("url"))
        val detail = opened("Boiler fixed")
        assertEquals(DetailActivity::class.java.name, detail?.component?.className)
        // The -1 default makes a missing itemId extra fail the comparison.
        assertEquals(post, detail?.getLongExtra("itemId", -1))
    }

    @Test
    fun aCommentPushWithoutItsPostLeavesNoWaitingDialog() {
        // The empty lambda adds no content, so storyId "1" points at nothing.
        val activity = signedInWith("kim@example.com") { }
        start(MainActivity::class.java, Intent(activity, MainActivity::class.java).putExtra("type", "comment").putExtra("storyId", "1"))
        settle { ShadowDialog.getLatestDialog()?.isShowing == false }
        // A null latest dialog would fail here too, so a dialog must have been shown and then
        // dismissed.
        assertEquals(false, ShadowDialog.getLatestDialog()?.isShowing)
    }
}
