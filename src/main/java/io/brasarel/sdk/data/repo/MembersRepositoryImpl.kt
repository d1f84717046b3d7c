/*
 * Serves chat members from the local database and from the chat API, converting each source's
 * records into the domain Member type. Reads, id lookups and the live Flow go to the members DAO.
 * Both loadMembers overloads fetch from the API with retries and return results without storing
 * them; saveMembers writes rows keyed by chat id.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.api.ChatApi
import io.brasarel.sdk.data.api.beans.chat.asMember
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.views.MemberView
import io.brasarel.sdk.data.db.views.asMember
import io.brasarel.sdk.data.types.ChatAccess
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.repo.MembersRepository
import io.brasarel.sdk.util.withRetry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

internal class MembersRepositoryImpl(
    private val db: AppDatabase,
    private val api: ChatApi,
) : MembersRepository {

    /**
     * Same query and mapping as getMembers below.
     */
    override suspend fun getChatMembers(chatId: Long): List<Member> =
        db.membersDao().getMembers(chatId).map { it.asMember() }

    override suspend fun getMembers(chatId: Long): List<Member> =
        db.membersDao().getMembers(chatId).map { it.asMember() }

    override suspend fun getMembersByIds(
        chatId: Long,
        ids: Set<Long>,
    ): List<Member> {
        return db.membersDao().getMembersByIds(chatId, ids.toList()).map { it.asMember() }
    }

    override fun getMembersFlow(chatId: Long): Flow<List<Member>> {
        // Each list the DAO flow emits is converted element by element, so the flow re-emits
        // whenever the DAO's does.
        return db.membersDao().getMembersFlow(chatId).map { members ->
            members.map { it.asMember() }
        }
    }

    override suspend fun loadMembers(channelId: Long, chatId: Long): List<Member> {
        val members = ArrayList<Member>()
        // Pages of 100; a short page means the last one was reached
        var res = withRetry(3) { api.getMembers(channelId, chatId, 100, members.size) }
        members.addAll(res.users.map { it.asMember() })
        // The offset is the count gathered so far; with 250 members, pages of 100, 100 and 50
        // arrive and the 50 ends the loop, while exactly 200 costs one more request that returns
        // nothing.
        while (res.users.size >= 100) {
            res = withRetry(3) { api.getMembers(channelId, chatId, 100, members.size) }
            members.addAll(res.users.map { it.asMember() })
        }
        return members
    }

    /**
     * Only id, name and avatar come from stored user info; email, deleted and access are fixed
     * values.
     */
    override suspend fun me(): Member = withContext(Dispatchers.IO) {
        val userInfo = db.userInfoDao().get()
        Member(
            id = userInfo.userId,
            name = userInfo.userName,
            avatar = userInfo.userAvatar,
            email = "",
            deleted = false,
            access = ChatAccess.None,
        )
    }

    override suspend fun saveMembers(list: List<Pair<Long, List<Member>>>) {
        // Each pair's first value becomes the chatId of its members, so a member listed under two
        // chats yields two rows.
        val members = list.flatMap { pair ->
            pair.second.map { member ->
                MemberView(
                    id = member.id,
                    name = member.name,
                    email = member.email,
                    avatar = member.avatar,
                    chatId = pair.first,
                    deleted = member.deleted,
                    access = member.access,
                )
            }
        }
        db.membersDao().save(members)
    }

    override suspend fun loadMembers(channelId: Long, chatId: Long, ids: List<Long>): List<Member> {
        // Requested in batches of 50 ids
        return ids.chunked(50).map {
            withRetry {
                api.getMembersByIds(
                    channelId = channelId,
                    chatId = chatId,
                    limit = 50,
                    offset = 0,
                    ids = it,
                )
            }
        }.flatMap { it.users.map { user -> user.asMember() } }
    }
}
