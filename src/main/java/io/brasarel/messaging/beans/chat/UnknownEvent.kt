/*
 * Wraps a raw JSON element as a ChatEvent so it can travel with the typed events.
 */
package io.brasarel.messaging.beans.chat

import com.google.gson.JsonElement

data class UnknownEvent(val raw: JsonElement): ChatEvent()
