/*
 * Reads one message view by id from the database and converts it to a Message, returning null
 * whenever the DAO returns null.
 */
package io.brasarel.sdk.data.usecases

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.domain.usecases.chat.GetMessageById

internal class GetMessageByIdImpl(private val db: AppDatabase) : GetMessageById {


    override suspend fun invoke(messageId: Long): Message? {
        val messageView = db.messagingDao().getMessageById(messageId)
        return messageView?.toMessage()
    }

}
