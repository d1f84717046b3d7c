/*
 * Merges incoming read-receipt times into the stored receipt rows, keeping their other fields,
 * then saves them.
 */
package io.brasarel.sdk.messaging

import io.brasarel.messaging.beans.user.ServiceEvent
import io.brasarel.sdk.data.db.tables.ReceiptsEntity

private suspend fun PubnubMessaging.handleReadReceipts(
    event: ServiceEvent.User.ReadReceipts
){
    val all = db.receiptsDao().all()
    val corrected = event.receipts.map { (chat, time) ->
        val find = all.find { it.chatId == chat }
        // A chat with no stored row gets a new entity whose third argument is null.
        find?.copy(self = time) ?: ReceiptsEntity(chat, time, null)
    }

    db.receiptsDao().save(corrected)
}
