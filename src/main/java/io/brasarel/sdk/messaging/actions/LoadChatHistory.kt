/*
 * Fetches a room's history through the pubnub client and stores it locally. Messages and change
 * events are read from the room's two channels, from the last stored message id up to one shared
 * "now". Message actions are read from time zero. Message events and actions are then written in
 * one Room transaction. The result is the messages followed by the changes, not sorted across the
 * two, and any exception is logged and yields an empty list.
 */
package io.brasarel.sdk.messaging.actions

import android.util.Log
import androidx.room.withTransaction
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.messaging.PubnubDeserializer
import io.brasarel.sdk.messaging.Room
import io.brasarel.sdk.messaging.Timetoken
import io.brasarel.sdk.messaging.asTable
import io.brasarel.sdk.messaging.events.Event
import io.brasarel.sdk.messaging.events.messages.MessageEvent
import io.brasarel.sdk.messaging.utils.json
import io.brasarel.sdk.messaging.utils.loadActions
import io.brasarel.sdk.messaging.utils.loadAll
import io.brasarel.sdk.printToLog

@Deprecated("")
internal class LoadChatHistory(
    private val db: AppDatabase
) {
    /**
     * Resolved when the object is constructed, so Brasarel.messaging must already be set up by
     * then.
     */
    private val pubnub = Brasarel.messaging.mPubNub

    suspend operator fun invoke(
        room: Room
    ): List<Event> {
        try {
            // Taken once so that all three fetches share the same upper bound.
            val now = Timetoken.now()
            // When the room has no stored last message id, 0 is used as the lower bound.
            val tt =
                db.messagesDao().getLastMessageId(room.id) ?: 0L

            val messages = loadAll(
                pubnub,
                channel = room.descriptors.messages,
                minTimetoken = Timetoken.fromTimetoken(tt),
                maxTimetoken = now
            ) { m ->
                PubnubDeserializer.instance.fromJson(
                    m.json(),
                    Event::class.java
                )
            }

            val changes = loadAll(
                pubnub,
                channel = room.descriptors.changes,
                minTimetoken = Timetoken.fromTimetoken(tt),
                maxTimetoken = now
            ) { m ->
                PubnubDeserializer.instance.fromJson(
                    m.json(),
                    Event::class.java
                )
            }

            // Starts at zero rather than tt, so every action on the messages channel is read again
            // each call. Entries that asTable maps to null are dropped, and the rest are ordered
            // by timetoken.
            val actions = loadActions(
                pubnub,
                channel = room.descriptors.messages,
                minTimetoken = Timetoken.fromMillis(0),
                maxTimetoken = now
            ).mapNotNull { it.asTable() }
                .sortedBy {
                    it.timetoken
                }

            "loaded ${actions.size}".printToLog("LoadChatHistory")

            val events = messages + changes

            // Both saves share one transaction, so if either throws, neither is kept and the catch
            // returns an empty list.
            db.withTransaction {
                // Only MessageEvent instances are persisted; change events are returned but not
                // stored.
                db.messagesDao().saveMessages(messages.filterIsInstance<MessageEvent>().map { it.toEntity() })
                db.messagingDao().saveMessageActions(actions)
            }
            return events
        } catch (e: Exception) {
            Log.e("PN", "LoadChatHistory failed", e)
        }
        // Reached only after an exception has been caught and logged.
        return emptyList()
    }
}
