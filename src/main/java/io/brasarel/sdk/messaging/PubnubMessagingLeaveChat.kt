package io.brasarel.sdk.messaging

import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.domain.entity.Chat

internal suspend fun PubnubMessaging.leaveChatAndClean(chatId: Long): Result<Unit> = runCatching {
    mPubNub.unsubscribe(chatId)
    chatRepo.leaveChat(Brasarel.activeChannel, chatId)
    db.messagesDao().deleteMesssagesInChat(chatId)
    // A chat missing from the repository ends the block successfully with no further cleanup;
    // otherwise the access type picks delete or update.
    when (chatRepo.getChatById(chatId)?.accessType ?: return@runCatching) {
        Chat.AccessType.Guest -> db.chatsDao().__delete(chatId)
        Chat.AccessType.Banned -> db.chatsDao().updateOne(chatId, leaveChat2Update)
        Chat.AccessType.Owner -> db.chatsDao().updateOne(chatId, leaveChat3Update)
        else -> Unit
    }
}
