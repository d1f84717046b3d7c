/*
 * Turns chat JSON into typed ChatEvent objects for Gson. The top-level type string picks text,
 * post or info handling. Info events are split again by which key appears inside their data
 * object. That key's value is copied up to the top level before Gson builds the concrete class.
 * Any unmatched type or data key becomes an UnknownEvent holding the JSON.
 */
package io.brasarel.messaging.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import io.brasarel.messaging.beans.chat.AttachmentMessage
import io.brasarel.messaging.beans.chat.ChatEvent
import io.brasarel.messaging.beans.chat.InfoChatEvent
import io.brasarel.messaging.beans.chat.TextMessage
import io.brasarel.messaging.beans.chat.UnknownEvent

import java.lang.reflect.Type

class ChatEventDeserialiser : JsonDeserializer<ChatEvent> {

    private fun infoEvent(
        context: JsonDeserializationContext,
        obj: JsonObject,
    ): ChatEvent {
        // Expects data to be a JSON object; asJsonObject throws otherwise, and a missing data key
        // fails before any branch runs.
        val data = obj["data"].asJsonObject
        // Keys are tested in order, so data holding both name and payload yields ChangeName.
        return when {
            data.has("name") -> {
                // This writes into the incoming object, so the concrete class can read name at the
                // top level alongside the other fields.
                obj.addProperty("name", data["name"].asString)
                context.deserialize<InfoChatEvent.ChangeName>(obj, InfoChatEvent.ChangeName::class.java)
            }
            data.has("payload") -> {
                obj.addProperty("payload", data["payload"].asString)
                context.deserialize<InfoChatEvent.ChangePayload>(obj, InfoChatEvent.ChangePayload::class.java)
            }
            data.has("accessType") -> {
                obj.addProperty("accessType", data["accessType"].asString)
                context.deserialize<InfoChatEvent.ChangeAccessType>(obj, InfoChatEvent.ChangeAccessType::class.java)
            }

            else -> UnknownEvent(obj)
        }
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ChatEvent {
        val obj = json.asJsonObject
        // A missing type key makes this read fail with an exception rather than produce an
        // UnknownEvent.
        val type = obj["type"].asString

        // The adapter is registered for ChatEvent itself, so asking the context for a concrete
        // subclass goes to Gson's own handling and does not loop back here.
        return when (type) {
            "post" -> context.deserialize<AttachmentMessage>(obj, AttachmentMessage::class.java)
            "text" -> context.deserialize<TextMessage>(obj, TextMessage::class.java)
            "info" -> infoEvent(context, obj)
            else -> UnknownEvent(json)
        }
    }
}
