/*
 * Sets one chat's access type through ChatRepository.updateChat, copying the stored chat with only
 * that field changed.
 */
package io.brasarel.sdk.messaging.actions

import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.data.types.ChatAccessType

internal class UpdateChatAccess(
    val repo: ChatRepository,
) {
    suspend operator fun invoke(chatId: Long, access: ChatAccessType) {
        repo.updateChat(chatId) { copy(accessType = access) }
    }
}
