/*
 * Maps each list of typing member ids that the typing cache emits for a chat to members loaded
 * from the repository, then drops the current user from each list.
 */
package io.brasarel.sdk.data.usecases

import io.brasarel.sdk.data.db.TypingCache
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.repo.MembersRepository
import io.brasarel.sdk.domain.usecases.GetChatTypingUsersFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class GetChatTypingUsersFlowImpl(
    private val typingCache: TypingCache,
    val repo: MembersRepository
) : GetChatTypingUsersFlow {
    override fun invoke(chatId: Long): Flow<List<Member>> =
        typingCache.getTypingFlow(chatId).map { ids ->
            repo.getMembersByIds(chatId, ids)
        }.map {
            // Leave out the current user
            val member = repo.me()
            // me() is called again on every emission, and the match is made by id.
            it.filter { it.id != member.id }
        }
}
