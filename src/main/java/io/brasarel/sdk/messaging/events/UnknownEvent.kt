/*
 * Keeps an event's payload as unparsed JSON in raw, next to its timetoken.
 */
package io.brasarel.sdk.messaging.events

import com.google.gson.JsonElement

class UnknownEvent(
    override val timetoken: Long,
    val raw: JsonElement
) : Event
