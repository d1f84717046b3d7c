/*
 * Replaces one chat's description through ChatRepository.updateChat. A null description is stored
 * as null.
 */
package io.brasarel.sdk.messaging.actions

import io.brasarel.sdk.data.repo.ChatRepository

internal class UpdateChatDescription(
    val repo: ChatRepository,
) {
    suspend operator fun invoke(chatId: Long, description: String?) {
        repo.updateChat(chatId) { copy(description = description) }
    }
}
