/*
 * Turns incoming PubNub message-action events into local database changes. handle dispatches on
 * the event name and action type together: added reactions are saved, removed reactions are
 * deleted, and anything else is only logged. Both paths build the row through
 * toMessageActionEntity, which returns null when the action cannot be stored, and the caller then
 * writes nothing.
 */
package io.brasarel.sdk.messaging

import android.util.Log

import com.pubnub.api.models.consumer.message_actions.PNMessageAction
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult

import io.brasarel.sdk.data.db.dao.MessageActionDao
import io.brasarel.sdk.data.db.tables.MessageActionEntity
import io.brasarel.sdk.pretty

import kotlin.text.toLongOrNull

class MessageActionEventHandler(private val actionsDao: MessageActionDao) {

    companion object {
        const val TAG = "MessageActionEventH..."
    }

    private fun messageReactionsAdded(action: PNMessageAction) {
        val entity = action.let {
            toMessageActionEntity(it)
        } ?: return
        actionsDao.save(entity)
    }

    private fun messageReactionsRemoved(action: PNMessageAction) {
        val entity = action.let {
            toMessageActionEntity(it)
        } ?: return
        actionsDao.delete(entity)
    }

    private fun toMessageActionEntity(action: PNMessageAction): MessageActionEntity? {
        val messageId = action.messageTimetoken
        val timetoken = action.actionTimetoken ?: return null
        // The uuid must parse as a Long to become the user id, so "42" gives 42, while "abc" or a
        // null uuid skips the whole action.
        val userId = action.uuid?.toLongOrNull() ?: return null
        // Matching is exact, so only the capitalised or all-lowercase spellings listed here are
        // accepted; "LIKE" returns null and is not stored.
        val type = when (action.value) {
            "Sad" -> MessageActionEntity.Action.Sad
            "Wow" -> MessageActionEntity.Action.Wow
            "sad" -> MessageActionEntity.Action.Sad
            "wow" -> MessageActionEntity.Action.Wow
            "Haha" -> MessageActionEntity.Action.Haha
            "Like" -> MessageActionEntity.Action.Like
            "Love" -> MessageActionEntity.Action.Love
            "haha" -> MessageActionEntity.Action.Haha
            "like" -> MessageActionEntity.Action.Like
            "love" -> MessageActionEntity.Action.Love
            "Angry" -> MessageActionEntity.Action.Angry
            "angry" -> MessageActionEntity.Action.Angry
            else -> return null
        }
        return MessageActionEntity(
            messageId = messageId,
            userId = userId,
            type = MessageActionEntity.Type.Reactions,
            action = type,
            timetoken = timetoken
        )
    }

    fun handle(action: PNMessageActionResult) {
        // Pairing the two strings lets one when match both at once, so an "added" event whose type
        // is not "reaction" falls through to the log branch.
        when (action.event to action.messageAction.type) {
            "added" to "reaction" -> messageReactionsAdded(action.messageAction)
            "removed" to "reaction" -> messageReactionsRemoved(action.messageAction)
            else -> {
                Log.d(TAG, "unknown message action: ${action.pretty()}")
            }
        }
    }

}
