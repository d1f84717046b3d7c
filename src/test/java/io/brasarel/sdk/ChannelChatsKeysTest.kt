/*
 * Checks the LoadChannelChats that Koin provides against the stub server. It must return only the
 * chats of the channel that the signed-in user belongs to, together with the messaging keys the
 * server issues. It must also write those chats to the chat database. SdkWiring starts the server
 * and Koin for each test instance, and close tears both down.
 */
package io.brasarel.sdk

import io.brasarel.sdk.chat.domain.entity.Keys
import io.brasarel.sdk.chat.domain.interactors.LoadChannelChats
import io.brasarel.sdk.domain.entity.Chat
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

// LoadChannelChats from the SDK's chatModule, over ChatRemote and the app's ChatApi client.
@RunWith(RobolectricTestRunner::class)
class ChannelChatsKeysTest {
    private val w = SdkWiring()

    @After
    fun tearDown() = w.close()

    @Test
    fun channelChatsComeWithTheServersPubnubKeys_andAreCached() = runBlocking {
        val s = w.server.state
        val ann = s.addUser("ann@example.com", "secret", "Ann")
        val bob = s.addUser("bob@example.com", "secret", "Bob")
        val channel = s.addChannel("News")
        // Ann is an admin of Team but absent from Bob only, so the result must hold Team alone,
        // with Admin permissions.
        val team = s.addChat(channel.id, "Team", members = listOf(bob.id), admins = listOf(ann.id))
        s.addChat(channel.id, "Bob only", members = listOf(bob.id))
        // The shared client reads its token from userDb, so the token must be saved before any
        // call.
        w.userDb.saveToken(s.signIn(ann.id))

        val (chats, keys) = get<LoadChannelChats>(LoadChannelChats::class.java)(channel.id)

        assertEquals(listOf(team.id to "Team"), chats.map { it.id to it.name })
        assertEquals(Chat.Access.Admin, chats.single().permissions)
        // The keys carry Ann's own chat token plus the server's publish and subscribe keys.
        assertEquals(Keys(s.chatTokens.getValue(ann.id), s.publishKey, s.subscribeKey), keys)
        assertEquals("Team", w.chatDb.chatsDao().getChatById(team.id).name)
    }
}
