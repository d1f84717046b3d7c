/*
 * Maps service-event JSON to concrete ServiceEvent.User subclasses for Gson. The serviceType and
 * action strings are paired and matched against fixed combinations. A match hands the object back
 * to the context with the chosen class. Any other pair, including one with a missing field, yields
 * ServiceEvent.Unknown wrapping the JSON.
 */
package io.brasarel.messaging.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import io.brasarel.messaging.beans.user.ServiceEvent

import java.lang.reflect.Type

class UserServiceEventDeserialiser : JsonDeserializer<ServiceEvent> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ServiceEvent {
        val obj = json.asJsonObject
        // Safe calls turn an absent key into null, so {"serviceType":"user"} gives ("user", null),
        // which matches no branch.
        val action = (obj["serviceType"]?.asString) to obj["action"]?.asString
        // Pair is a data class, so each branch compares both strings by value, and case
        // differences such as "Join" fall through to Unknown.
        return when (action) {
            "user" to "create" -> context.deserialize<ServiceEvent.User.Create>(
                obj,
                ServiceEvent.User.Create::class.java
            )
            "user" to "join" -> context.deserialize<ServiceEvent.User.Join>(
                obj,
                ServiceEvent.User.Join::class.java
            )
            "user" to "leave" -> context.deserialize<ServiceEvent.User.Leave>(
                obj,
                ServiceEvent.User.Leave::class.java
            )
            "user" to "remove" -> context.deserialize<ServiceEvent.User.Remove>(
                obj,
                ServiceEvent.User.Remove::class.java
            )
            "user" to "changeUsersAccess" -> context.deserialize<ServiceEvent.User.AccessType>(
                obj,
                ServiceEvent.User.AccessType::class.java
            )
            "user" to "changeUsersAccessBanned" -> context.deserialize<ServiceEvent.User.Banned>(
                obj,
                ServiceEvent.User.Banned::class.java
            )
            "user" to "readReceiptChange" -> context.deserialize<ServiceEvent.User.ReadReceipts>(
                obj,
                ServiceEvent.User.ReadReceipts::class.java
            )
            else -> ServiceEvent.Unknown(json)
        }
    }
}
