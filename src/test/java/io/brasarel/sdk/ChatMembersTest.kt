/*
 * Builds a chat Team with Bob and Cat as members and Ann as admin, plus a second chat whose
 * members must not show up in Team's list. The test first checks MembersRepository's loads from
 * the server, all members and then a subset by ids. It then checks the local store, whose reads
 * only return data after saveMembers has paired each chat id with its member list.
 */
package io.brasarel.sdk

import io.brasarel.sdk.data.types.ChatAccess
import io.brasarel.sdk.domain.repo.MembersRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

// MembersRepository from the SDK's chatModule, over the app's ChatApi client: loading a chat's
// members (all, or by ids) answers the server's member list, and saving stores it for the chat.
@RunWith(RobolectricTestRunner::class)
class ChatMembersTest {
    private val w = SdkWiring()

    @After
    fun tearDown() = w.close()

    @Test
    fun chatMembersAreLoadedFromTheServerAndStored() = runBlocking {
        val s = w.server.state
        val ann = s.addUser("ann@example.com", "secret", "Ann")
        val bob = s.addUser("bob@example.com", "secret", "Bob")
        val cat = s.addUser("cat@example.com", "secret", "Cat")
        val channel = s.addChannel("News")
        // Dan is created inline and only in Other, so he must never appear in Team's results.
        val team = s.addChat(channel.id, "Team", members = listOf(bob.id, cat.id), admins = listOf(ann.id))
        s.addChat(channel.id, "Other", members = listOf(ann.id, s.addUser("dan@example.com", "secret", "Dan").id))
        w.userDb.saveToken(s.signIn(ann.id))
        val repo = get<MembersRepository>(MembersRepository::class.java)
        // Admins come back together with members: Ann with Admin beside Bob and Cat with Member.
        // Sets are compared because the order is not part of the rule.
        val expected = setOf(
            Triple(bob.id, "Bob", ChatAccess.Member), Triple(cat.id, "Cat", ChatAccess.Member), Triple(ann.id, "Ann", ChatAccess.Admin)
        )

        val loaded = repo.loadMembers(channel.id, team.id)
        assertEquals(expected, loaded.map { Triple(it.id, it.name, it.access) }.toSet())
        // Passing ids narrows the load to those members, so only Bob's email comes back.
        assertEquals(listOf("bob@example.com"), repo.loadMembers(channel.id, team.id, listOf(bob.id)).map { it.email })

        // Stored under team.id, the members read back the same as loaded. getMembersByIds keeps
        // only the ids asked for, here Cat.
        repo.saveMembers(listOf(team.id to loaded))
        assertEquals(expected, repo.getChatMembers(team.id).map { Triple(it.id, it.name, it.access) }.toSet())
        assertEquals(listOf(cat.id), repo.getMembersByIds(team.id, setOf(cat.id)).map { it.id })
    }
}
