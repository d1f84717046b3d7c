/*
 * Adds count as a delta to a chat's usersCount: 3 on 10 gives 13, and a negative count subtracts.
 */
package io.brasarel.sdk.messaging.actions

import io.brasarel.sdk.data.repo.ChatRepository

internal class UpdateChatMembersCount(
    val repo: ChatRepository,
) {
    suspend operator fun invoke(chatId: Long, count: Int) {
        repo.updateChat(chatId) { copy(usersCount = usersCount + count) }
    }
}
