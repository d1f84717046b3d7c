/*
 * Loads the listed member ids of a single chat from the repository and saves them as one
 * chat-to-members pair.
 */
package io.brasarel.sdk.messaging.actions

import io.brasarel.sdk.domain.repo.MembersRepository

@Deprecated("")
internal class LoadChatMembersByIds(
    val membersRepo: MembersRepository
) {
    suspend operator fun invoke(
        tenantId: Long,
        chatId: Long,
        membersIds: List<Long>
    ) {
        // The loaded members are saved, as LoadChatsMembers does.
        membersRepo.saveMembers(listOf(chatId to membersRepo.loadMembers(tenantId, chatId, membersIds)))
    }
}
