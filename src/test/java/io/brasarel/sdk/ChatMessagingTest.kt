/*
 * Runs a real publish and subscribe round trip between two users. Each user's Messaging is set up
 * with the token and keys that ChatRemote loads while that user is signed in. Bob subscribes to
 * the chat, and MessageSender publishes a text as Ann. The test then waits for Bob's chat event
 * callback and reads the chat's history. The order matters: Bob's callback and subscription must
 * be in place before Ann sends.
 */
package io.brasarel.sdk

import io.brasarel.messaging.Configuration
import io.brasarel.messaging.Messaging
import io.brasarel.messaging.beans.chat.ChatEvent
import io.brasarel.messaging.beans.chat.TextMessage
import io.brasarel.messaging.getMessages
import io.brasarel.sdk.chat.data.api.ChatRemote
import io.brasarel.sdk.data.db.tables.ChatUserInfo
import io.brasarel.sdk.messaging.MessageSender
import io.brasarel.sdk.messaging.apis.AttachmentService
import io.brasarel.sdk.messaging.apis.BrasarelChatApi
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.User

// Two users' Messaging, configured with the keys ChatRemote gets from the server; the SDK's
// MessageSender publishes for one of them.
@RunWith(RobolectricTestRunner::class)
class ChatMessagingTest {
    private val w = SdkWiring()

    @After
    fun tearDown() = w.close()

    /**
     * The token is saved first because loadChats goes through w.chatApi, whose client reads the
     * token from userDb. The keys returned are therefore this user's. Each call replaces the saved
     * token, so the last user passed in stays signed in.
     */
    private suspend fun messagingOf(user: User, channelId: Long): Messaging {
        w.userDb.saveToken(w.server.state.signIn(user.id))
        val (_, keys) = ChatRemote(w.chatApi).loadChats(channelId)
        val me = io.brasarel.messaging.User(user.id, user.name, null)
        return Messaging().apply { init(Configuration(keys.token, keys.pubKey, keys.subKey, null, me)) }
    }

    @Test
    fun textMessageSentByOneUserReachesTheOthersCallbackAndHistory() = runBlocking {
        val s = w.server.state
        val ann = s.addUser("ann@example.com", "secret", "Ann")
        val bob = s.addUser("bob@example.com", "secret", "Bob")
        val channel = s.addChannel("News")
        val chat = s.addChat(channel.id, "Team", members = listOf(ann.id, bob.id))
        val annMessaging = messagingOf(ann, channel.id)
        val bobMessaging = messagingOf(bob, channel.id)
        // The callback completes the deferred with the first event. Later calls to complete are
        // ignored, so the test sees only that one.
        val received = CompletableDeferred<ChatEvent>()
        bobMessaging.onChatEvent = { received.complete(it) }
        bobMessaging.subscribe(listOf(chat.id))

        // The received event must carry userName Ann, and MessageSender gets only the chat
        // database, the two services and Ann's Messaging, so her name is stored locally first.
        w.chatDb.userInfoDao().save(ChatUserInfo(userId = ann.id, userName = "Ann", userAvatar = null))
        val sender = MessageSender(
            w.chatDb, w.retrofit.create(BrasarelChatApi::class.java), w.retrofit.create(AttachmentService::class.java)
        ) { annMessaging }
        sender.sendTextMessage(chat.id, "Hello Bob")

        // withTimeout fails the test after 5 000 ms if no event arrives, instead of leaving
        // runBlocking hanging.
        val event = withTimeout(5_000) { received.await() } as TextMessage
        assertEquals(listOf<Any>(chat.id, ann.id, "Ann", "Hello Bob"), listOf(event.chatId, event.userId, event.userName, event.text))
        // sync() waits for the history call. Each entry is read as raw JSON, and its text field is
        // compared.
        val history = bobMessaging.history(getMessages(chat.id)).sync()!!.messages
        assertEquals(listOf("Hello Bob"), history.map { it.entry.asJsonObject["text"].asString })
    }
}
