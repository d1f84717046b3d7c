/*
 * Posts a reaction to a message through MessageReactionsService, which is built once per instance
 * from the shared messaging client and the database's actions DAO.
 */
package io.brasarel.sdk.chat.data.interactors

import io.brasarel.messaging.Messaging
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.chat.domain.interactors.ReactOnMessage
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.messaging.MessageReactionsService
import io.brasarel.sdk.models.MessageReaction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReactOnMessageImpl(private val db: AppDatabase) : ReactOnMessage {

    /**
     * Read once at construction, so Brasarel.messaging must be set up before this class is created.
     */
    private val pubnub: Messaging = Brasarel.messaging.mPubNub
    private val service = MessageReactionsService(pubnub, db.actionsDao())

    /**
     * withContext(Dispatchers.IO) runs the post off the caller's dispatcher; the method suspends
     * until it finishes and returns the service's result.
     */
    override suspend fun invoke(chatId: Long, messageId: Long, reaction: MessageReaction) =
        withContext(Dispatchers.IO) {
            service.postReactions(chatId, messageId, reaction)
        }

}
