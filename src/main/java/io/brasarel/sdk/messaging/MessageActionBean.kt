/*
 * Converts PubNub message actions first into a flat bean and then into a database entity. asBean
 * drops actions that lack an action timetoken or whose uuid isn't numeric, and it uses the message
 * timetoken as the message id. asTable keeps only "reaction" actions with one of six known values
 * and stores them as Reactions.
 */
package io.brasarel.sdk.messaging

import com.pubnub.api.models.consumer.message_actions.PNMessageAction
import io.brasarel.sdk.data.db.tables.MessageActionEntity
import kotlin.text.toLongOrNull

data class MessageActionBean(
    val timetoken: Long,
    val messageId: Long,
    val userId: Long,
    val type: String,
    val value: String
)

fun PNMessageAction.asBean(): MessageActionBean? {
    val timetoken = this.actionTimetoken ?: return null
    val messageTimetoken = this.messageTimetoken
    /**
     * The uuid must parse as a decimal user id; a null or non-numeric uuid such as "abc" yields
     * null.
     */
    val userId = this.uuid?.toLongOrNull() ?: return null
    val type = this.type
    val value = this.value
    return MessageActionBean(timetoken, messageTimetoken, userId, type, value)

}

fun MessageActionBean.asTable(): MessageActionEntity? {
    // For example, type "reaction" with value "love" gives Action.Love. Value "thumbs", or any
    // type other than "reaction", returns null, so no entity is built.
    val userType = when (type) {
        "reaction" -> when (value) {
            "sad" -> MessageActionEntity.Action.Sad
            "wow" -> MessageActionEntity.Action.Wow
            "haha" -> MessageActionEntity.Action.Haha
            "like" -> MessageActionEntity.Action.Like
            "love" -> MessageActionEntity.Action.Love
            "angry" -> MessageActionEntity.Action.Angry
            else -> return null
        }
        else -> return null
    }
    return MessageActionEntity(
        messageId = messageId,
        userId = userId,
        type = MessageActionEntity.Type.Reactions,
        action = userType,
        timetoken = timetoken
    )
}
