/*
 * Syncs recent chat history into the local Room database. It fetches each chat's latest messages
 * and reactions, then delete events from each chat's changes channel, then read receipts, and
 * writes them all in one transaction. Progress goes to the callback as the chat total plus the
 * number of chats fetched so far. Only the latest 25 message entries per chat are fetched.
 */
package io.brasarel.sdk.messaging.actions

import androidx.room.withTransaction
import com.pubnub.api.models.consumer.PNBoundedPage
import io.brasarel.messaging.Messaging
import io.brasarel.messaging.pmap
import io.brasarel.sdk.printToLog
import io.brasarel.sdk.data.db.tables.MessageActionEntity
import io.brasarel.sdk.data.db.tables.MessageEntity
import io.brasarel.sdk.messaging.PubnubMessaging
import io.brasarel.sdk.messaging.Timetoken
import io.brasarel.sdk.messaging.deleteEvent
import io.brasarel.sdk.messaging.message
import io.brasarel.sdk.messaging.reactions
import io.brasarel.sdk.messaging.utils.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun PubnubMessaging.fetchMessages(
    clearDb: Boolean,
    chatId: Long?,
    chats: List<Long>,
    progress: (Int, Int) -> Unit
) {
    val mutex = Mutex()
    val totalChats = chats.size
    var syncedMessages = 0
    var chatsSynced = 0
    var chatsCount = 0

    val postProgress = {
        progress(totalChats, syncedMessages)
    }

    "start_sync_messages".printToLog("FETCHMESSAGES")
    val logger = TimeTracker("FETCHMESSAGES")
    logger.start()
    val maxChatsSplit = 1
    // With chunks of one chat, each chunk makes one call to the two-argument fetchMessages below
    // and sends one progress report, so the second progress value counts fetched chats. The mutex
    // keeps each counter bump and its report together.
    val result = chats.chunked(maxChatsSplit).pmap {
        fetchMessages(mPubNub, it).also {
            mutex.withLock {
                syncedMessages++
                postProgress()
            }
        }
    }
    val messages = result.map { it.first }.flatten()
    val reactions = result.map { it.second }.flatten()


    logger.log("synced ${chats.size} chats")
    // Chats are sent 500 channels per request. A chat with no delete event in its last changes
    // page gets no map entry.
    val deleted = chats.chunked(500).pmap {
        mPubNub.fetchDeleted(it)
    }.map { it.toList() }.flatten().toMap()

    // Chats whose oldest fetched message is older than every deletion seen in the
    // last page of their change channel; keyed by chat with the oldest message id.
    val changedFetches =
        messages.groupBy { it.chatId }.mapValues { it.value.minOf { it.id } }.filter { (chat, oldestId) ->
            deleted.containsKey(chat) && deleted[chat]?.minOrNull()!! > oldestId
        }

    mutex.withLock {
        chatsSynced += chats.size - changedFetches.size
    }

    // For example, if a chat's oldest fetched message id is 100 and its earliest seen deletion is
    // 150, its changes channel is read from 100 up to now. Deletions between the two are then
    // found too.
    val deletedEarlier = changedFetches.entries.pmap { (chat, oldestId) ->
        mPubNub.getAllBetween("chat.$chat.changes", oldestId, Timetoken.now().timetoken)
    }.flatten().mapNotNull { it.deleteEvent() }.map { it.messageId }

    mutex.withLock {
        chatsSynced++
        postProgress()
    }

    val receipts = featchReadReceipts(this, chatId, chats)

    mutex.withLock {
        chatsCount += totalChats
        postProgress()
    }

    logger.log("synced delete messages")

    // Deletions are marked after saving so that messages fetched in this run get flagged as well.
    // The transaction commits the clear and every write together.
    db.withTransaction {
        if (clearDb) {
            db.messagesDao().clear()
        }

        db.messagesDao().saveMessages(messages)

        db.actionsDao().save(reactions)

        deleted.values.flatten().forEach { db.messagesDao().markMessageDeleted(it) }
        deletedEarlier.forEach { db.messagesDao().markMessageDeleted(it) }

        db.receiptsDao().save(receipts)

        messages.size.printToLog("PubnubMessaging", "fetchMessages")
        reactions.size.printToLog("PubnubMessaging", "retchReactions")
    }

    logger.log("saved in database")
}

private suspend fun Messaging.fetchMessagesFast(
    chats: List<Long>
){
}

private suspend fun Messaging.fetchDeleted(
    chatIds: List<Long>
): Map<Long, List<Long>> {
    // Reads the last 25 entries of each changes channel, keeps only delete events and groups their
    // message ids by chat id.
    return fetchMessages(
        chatIds.map { "chat.$it.changes" },
        PNBoundedPage(limit = 25),
        includeUuid = false
    ).await().channels
        .values.flatten()
        .mapNotNull { it.deleteEvent() }
        .map { it.chatId to it.messageId }
        .groupBy { it.first }
        .mapValues {
            it.value.map { it.second }
        }
}

private suspend fun fetchMessages(
    pubNub: Messaging,
    chats: List<Long>
): Pair<List<MessageEntity>, List<MessageActionEntity>> {
    return pubNub.fetchMessages(
        channels = chats.map { "chat.$it" },
        page = PNBoundedPage(limit = 25),
        includeUuid = false
    ).await().channels.values.flatten().let {
        // Only entries that parse as messages become entities, but reactions are taken from every
        // entry.
        it.mapNotNull { it.message() }.map { it.toEntity() } to it.map { it.reactions() }.flatten()
    }
}
