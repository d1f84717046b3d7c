/*
 * Leaves a chat on IO threads by unsubscribing, leaving through the repository and deleting local
 * messages. It then removes or updates the cached chat row by access type; any exception becomes a
 * failed Result.
 */
package io.brasarel.sdk.messaging

import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.domain.entity.Chat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PubnubMessaging.leaveChatAndClean(chatId: Long): Result<Unit> = withContext(Dispatchers.IO) { runCatching {
    mPubNub.unsubscribe(chatId)
    chatRepo.leaveChat(Brasarel.activeChannel, chatId)
    db.messagesDao().deleteMesssagesInChat(chatId)
    // An unknown chat ends here with success, after its messages are already deleted.
    when (chatRepo.getChatById(chatId)?.accessType ?: return@runCatching) {
        Chat.AccessType.Private -> db.chatsDao().__delete(chatId)
        Chat.AccessType.PublicRead -> db.chatsDao().updateOne(chatId, LeaveChatClearAccess1)
        Chat.AccessType.PublicWrite -> db.chatsDao().updateOne(chatId, LeaveChatClearAccess2)
        else -> Unit
    }
} }
