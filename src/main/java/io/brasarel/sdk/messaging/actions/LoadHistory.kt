/*
 * Loads one page of a chat's history from PubNub into the local Room database. loadHistory turns
 * message events into entities, fetches their authors and attachments through the api, then scans
 * the chat's changes channel for delete events back to the oldest loaded event. It writes
 * everything in one transaction and returns the number of messages loaded.
 */
package io.brasarel.sdk.messaging.actions

import android.util.Log
import androidx.room.withTransaction
import com.pubnub.api.models.consumer.PNBoundedPage
import com.pubnub.api.models.consumer.history.PNFetchMessagesResult
import io.brasarel.messaging.Messaging
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.views.MemberView
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.messaging.PubnubDeserializer
import io.brasarel.sdk.messaging.PubnubMessaging
import io.brasarel.sdk.messaging.deleteEvent
import io.brasarel.sdk.messaging.events.Event
import io.brasarel.sdk.messaging.events.messages.DeleteMessageEvent
import io.brasarel.sdk.messaging.events.messages.MessageEvent
import io.brasarel.sdk.messaging.reactions
import io.brasarel.sdk.messaging.utils.await
import io.brasarel.sdk.messaging.utils.json

/**
 * Attaches the chat id so a member is stored per chat as a MemberView row.
 */
fun Member.asView(chatId: Long): MemberView = MemberView(id, name, email, avatar, chatId, deleted, access)

// Pages backwards through the chat's change channel until the delete events are older than startToken.
private suspend fun fetchDeletedMessagesIds(pubnub: Messaging, chatId: Long, startToken: Long): List<Long> {
    var deletes: List<DeleteMessageEvent> = listOf()

    // An unbounded page starts the scan from the newest end of the channel.
    var response: PNFetchMessagesResult = pubnub.fetchMessages(
        channels = listOf("chat.${chatId}.changes"),
        page = PNBoundedPage()
    ).await()

    do {
        val messages: List<DeleteMessageEvent> = response.channels.values
            .flatten()
            .mapNotNull { it.deleteEvent() }
        deletes += messages

        // Example: with startToken 100, deletes at 300 and 250 give 250, so the next fetch reads
        // before 250. A later page at 180 and 90 gives 90, which ends the scan and returns all
        // four ids.
        val lastToken = messages.minOfOrNull { it.timetoken }
        // A page with no delete events ends the scan, even if it holds other events.
        if (lastToken == null || lastToken <= startToken || messages.isEmpty()) {
            return deletes.map { it.messageId }
        }
        response = pubnub.fetchMessages(
            channels = listOf("chat.${chatId}.changes"),
            page = PNBoundedPage(lastToken)
        ).await()
    } while (messages.isNotEmpty())
    return emptyList()
}

suspend fun PubnubMessaging.loadHistory(
    chatId: Long,
    timetoken: Long
): Int {
    val response = mPubNub.fetchMessages(
        channels = listOf("chat.${chatId}"),
        page = PNBoundedPage(timetoken),
        includeMessageActions = true
    ).await()

    // -1 means the response had no entry for this chat's channel, unlike 0 for a page without
    // messages.
    val pnMessages = response.channels["chat.${chatId}"] ?: return -1
    // Reactions are taken from every fetched item, since the fetch asked for message actions.
    val pnReactions = pnMessages.flatMap { it.reactions() }
    val brasarelEvents = pnMessages.map {
        PubnubDeserializer.instance.fromJson(it.json(), Event::class.java)
    }

    val messages = brasarelEvents
        .filterIsInstance<MessageEvent>()
        .map { it.toEntity() }

    // A page that holds no MessageEvent, empty or events-only, returns 0 here.
    if (messages.isEmpty()) return 0

    // Author ids are deduplicated so each member is requested once.
    val members = api
        .loadMembersByIds(
            Brasarel.activeChannel,
            chatId,
            messages.map { message -> message.author.id }.distinct()
        )
        .map { it.asView(chatId) }
    val items = api.loadAttachments(chatId, messages.mapNotNull { it.attachment?.id })

    // The oldest loaded event timetoken serves as the lower bound for the delete scan, so only
    // deletes at or after the oldest loaded message are collected.
    val minTimetoken = pnMessages.minOf { it.timetoken }
    val deletedMessagesIds = fetchDeletedMessagesIds(mPubNub, chatId, minTimetoken)

    db.withTransaction {
        db.messagesDao().saveMessages(messages)
        db.actionsDao().save(pnReactions)
        db.membersDao().save(members)
        db.itemsDao().save(items)
        val messagesDao = db.messagesDao()
        // Marking runs after the saves so messages from this page can be flagged too.
        deletedMessagesIds.forEach(messagesDao::markMessageDeleted)
    }
    Log.i(
        "PubnubMessaging",
        "loadHistory:" +
                "messages:${messages.size}, " +
                "reactions:${pnReactions.size}, " +
                "members:${members.size}, " +
                "attachments:${items.size}, " +
                ""
    )
    // Counts only message events, not reactions, members or attachments.
    return messages.size
}
