/*
 * Exposes the latest message for an id as a flow, converting each messaging DAO row into a domain
 * Message.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.domain.repo.MessagesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MessagesRepositoryImpl(private val db: AppDatabase) : MessagesRepository {


    override fun getLastMessageFlow(id: Long): Flow<Message?> =
        db.messagingDao().lastMessageFlow(id).map {
            // A null emission from the DAO stays null instead of being converted.
            it?.toMessage()
        }
}
