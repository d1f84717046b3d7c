/*
 * Sets the other field of a chat's receipts row to a message id, starting from a row with both
 * nullable fields empty when none exists.
 */
package io.brasarel.sdk.messaging.actions

import androidx.room.withTransaction

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.tables.ReceiptsEntity

/**
 * Locally update last read message id for chat.
 */
@Deprecated("")
internal class UpdateChatReadReceipts(private val db: AppDatabase) {
    suspend operator fun invoke(chatId: Long, messageId: Long) {
        // Reading and saving inside one Room transaction keeps other writes from landing between
        // the lookup and the save.
        db.withTransaction {
            val dao = db.receiptsDao()

            val entity = dao.get(chatId) ?: ReceiptsEntity(chatId, null, null)
            val payload = entity.copy(other = messageId)

            db.receiptsDao().save(payload)
        }
    }
}
