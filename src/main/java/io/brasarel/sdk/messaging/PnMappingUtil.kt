/*
 * Converts PubNub history items into app events and reaction rows. deleteEvent and message turn
 * the item into JSON and decode it through the shared PubnubDeserializer as an Event. They return
 * null when the decoded event is of another type. reactions reads the "reaction" action group and
 * builds a MessageActionEntity for each entry under six known keys, each tied to the message's
 * timetoken.
 */
package io.brasarel.sdk.messaging

import com.pubnub.api.models.consumer.history.Action
import com.pubnub.api.models.consumer.history.PNFetchMessageItem
import com.pubnub.api.models.consumer.history.PNHistoryItemResult
import io.brasarel.sdk.data.db.tables.MessageActionEntity
import io.brasarel.sdk.messaging.events.Event
import io.brasarel.sdk.messaging.events.messages.DeleteMessageEvent
import io.brasarel.sdk.messaging.events.messages.MessageEvent
import io.brasarel.sdk.messaging.utils.json

fun PNFetchMessageItem.deleteEvent(): DeleteMessageEvent? {
    return PubnubDeserializer.instance.fromJson(json(), Event::class.java) as? DeleteMessageEvent
}
fun PNFetchMessageItem.message(): MessageEvent? {
    return PubnubDeserializer.instance.fromJson(json(), Event::class.java) as? MessageEvent
}

fun PNFetchMessageItem.reactions(): List<MessageActionEntity> {
    // An item without actions, or without a "reaction" group, yields an empty list, and any key
    // outside the six below is ignored.
    val actions = this.actions?.get("reaction") ?: return emptyList()

    return listOfNotNull(
        actions["angry"]?.mapNotNull { toMessageActionItem(it, MessageActionEntity.Action.Angry) },
        actions["sad"]?.mapNotNull { toMessageActionItem(it, MessageActionEntity.Action.Sad) },
        actions["wow"]?.mapNotNull { toMessageActionItem(it, MessageActionEntity.Action.Wow) },
        actions["haha"]?.mapNotNull { toMessageActionItem(it, MessageActionEntity.Action.Haha) },
        actions["like"]?.mapNotNull { toMessageActionItem(it, MessageActionEntity.Action.Like) },
        actions["love"]?.mapNotNull { toMessageActionItem(it, MessageActionEntity.Action.Love) },
    ).flatten()
}

private fun PNFetchMessageItem.toMessageActionItem(action: Action, messageAction: MessageActionEntity.Action): MessageActionEntity? {
    val actionTimetoken = action.actionTimetoken.toLong()
    // An action whose uuid does not parse as a Long is skipped, and the rest of the list is still
    // built.
    return MessageActionEntity(this.timetoken, (action.uuid.toLongOrNull() ?: return null ), MessageActionEntity.Type.Reactions, messageAction, actionTimetoken)
}

/**
 * Decodes history results the same way as the fetch-item deleteEvent.
 */
fun PNHistoryItemResult.deleteEvent(): DeleteMessageEvent? {
    return PubnubDeserializer.instance.fromJson(json(), Event::class.java) as? DeleteMessageEvent
}
