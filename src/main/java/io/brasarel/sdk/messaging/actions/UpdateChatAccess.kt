package io.brasarel.sdk.messaging.actions

import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.data.types.ChatAccessType

internal class UpdateChatAccess(
    val repo: ChatRepository,
) {
    suspend operator fun invoke(chatId: Long, access: ChatAccessType?) {
        // A null access is written as-is, clearing the stored value.
        repo.updateChat(chatId) { chat -> chat.copy(access = access) }
    }
}
