/*
 * Renames a chat by asking the repository to replace it with a renamed copy.
 */
package io.brasarel.sdk.messaging.actions

import io.brasarel.sdk.data.repo.ChatRepository

class UpdateChatName(val repo: ChatRepository) {
    suspend operator fun invoke(chatId: Long, name: String) {
        repo.updateChat(chatId) { copy(name = name) }
    }
}
