/*
 * Posts a user's reaction to a chat message on the "chat.<id>" channel, keeping at most one
 * reaction per message. It first retracts the previous reaction recorded locally, then adds the
 * new one, so choosing the same reaction again works as a toggle off.
 */
package io.brasarel.sdk.messaging

import android.util.Log

import com.pubnub.api.models.consumer.message_actions.PNMessageAction

import io.brasarel.messaging.Messaging
import io.brasarel.sdk.data.db.dao.MessageActionDao
import io.brasarel.sdk.messaging.utils.awaitResult
import io.brasarel.sdk.models.MessageReaction
import io.brasarel.sdk.models.value

class MessageReactionsService(
    private val pubnub: Messaging,
    private val actionsDao: MessageActionDao
) {

    companion object {
        private val TAG = MessageReactionsService::class.java.simpleName
    }

    suspend fun postReactions(chatId: Long, messageTimetoken: Long, reaction: MessageReaction) {
        Log.d(TAG, "postReactions: ")
        val channel = "chat.$chatId"
        actionsDao.getLastMessageReaction(messageTimetoken)?.let {
            // If removing the earlier reaction fails, the method returns without adding the new
            // one.
            pubnub.removeMessageAction(channel, messageTimetoken, it.timetoken).awaitResult().onFailure {
                return
            }
            // The same reaction was just removed, so it is not added again.
            if (it.action.name == reaction.name) return
        }
        pubnub.addMessageAction(
            channel, PNMessageAction(
                type = "reaction",
                value = reaction.value,
                messageTimetoken = messageTimetoken
            )
        ).awaitResult()
    }

}
