/*
 * Exposes members as a flow by handing the id straight to the members repository, with no caching
 * or transformation here.
 */
package io.brasarel.sdk.data.usecases

import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.repo.MembersRepository
import io.brasarel.sdk.domain.usecases.chat.GetChatMemberFlow
import kotlinx.coroutines.flow.Flow

class GetChatMembersFlowImpl(
    private val repo: MembersRepository,
) : GetChatMemberFlow {
    override fun invoke(id: Long): Flow<List<Member>> {
        return repo.getMembersFlow(id)
    }
}
