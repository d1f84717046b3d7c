/*
 * Ann, who is not in the chat at first, joins and then leaves a publicWrite chat that Bob
 * administers. After each step the test checks the stub server's member map and the joined chat
 * ids in the local chat database. Leaving must remove only Ann and keep Bob as admin.
 */
package io.brasarel.sdk

import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.domain.entity.Chat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

// The data.repo ChatRepository from the SDK's chatModule (the one JoinToChat gets), over ChatRemote
// and the app's ChatApi client: join and leave change the server's member list and the local cache.
@RunWith(RobolectricTestRunner::class)
class ChatJoinLeaveTest {
    private val w = SdkWiring()

    @After
    fun tearDown() = w.close()

    @Test
    fun joiningAndLeavingAPublicChatChangesServerMembersAndCachedChats() = runBlocking {
        val s = w.server.state
        val ann = s.addUser("ann@example.com", "secret", "Ann")
        val bob = s.addUser("bob@example.com", "secret", "Bob")
        val channel = s.addChannel("News")
        val chat = s.addChat(channel.id, "Open", admins = listOf(bob.id), accessType = "publicWrite")
        w.userDb.saveToken(s.signIn(ann.id))
        val repo = get<ChatRepository>(ChatRepository::class.java)

        repo.joinChat(channel.id, chat.id)
        // On the server, joining gives Ann rw access while Bob keeps admin. Loaded back through
        // the repository, the chat reads as Member.
        assertEquals(mapOf(bob.id to "admin", ann.id to "rw"), chat.members.mapValues { it.value.access })
        assertEquals(Chat.Access.Member, repo.loadChatAndCache(channel.id, chat.id).permissions)
        // first() takes the flow's current value. It only passes if joinChat had already updated
        // the cache when it returned.
        assertEquals(listOf(chat.id), w.chatDb.chatsDao().observeJoinedChatsIds().first())

        repo.leaveChat(channel.id, chat.id)
        assertEquals(setOf(bob.id), chat.members.keys)
        // Leaving empties the cached joined ids as well, not only the server's member map.
        assertEquals(emptyList<Long>(), w.chatDb.chatsDao().observeJoinedChatsIds().first())
    }
}
