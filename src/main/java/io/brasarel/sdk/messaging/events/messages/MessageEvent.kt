/*
 * Event kind that can be converted into a MessageEntity row for storage.
 */
package io.brasarel.sdk.messaging.events.messages

import io.brasarel.sdk.data.db.tables.MessageEntity
import io.brasarel.sdk.messaging.events.Event

interface MessageEvent : Event {

    fun toEntity(): MessageEntity
}
