/*
 * Turns incoming chat messages in JSON into typed Event objects through one shared Gson instance.
 * The opt helpers read possibly nested fields by dotted path and treat a missing field or a JSON
 * null the same, as absent. EventDeserializer's predicates use them to inspect type, serviceType,
 * subtype and marker fields under data. deserialize tries these predicates in a fixed order and
 * hands the element back to Gson for the first concrete event class that matches. Callers go
 * through fromJson or instance so that Event targets reach this deserializer.
 */
package io.brasarel.sdk.messaging

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull

import io.brasarel.sdk.messaging.events.ChatReadReceiptsEvent
import io.brasarel.sdk.messaging.events.Event
import io.brasarel.sdk.messaging.events.UnknownEvent
import io.brasarel.sdk.messaging.events.chat.AddUsersEvent
import io.brasarel.sdk.messaging.events.chat.ChangeChatDescriptionEvent
import io.brasarel.sdk.messaging.events.chat.ChangeChatNameEvent
import io.brasarel.sdk.messaging.events.chat.CreateChatEvent
import io.brasarel.sdk.messaging.events.chat.JoinChatEvent
import io.brasarel.sdk.messaging.events.chat.LeaveChatEvent
import io.brasarel.sdk.messaging.events.chat.PinPostToChatEvent
import io.brasarel.sdk.messaging.events.chat.PinStoryToChatEvent
import io.brasarel.sdk.messaging.events.chat.RemoveUsersEvent
import io.brasarel.sdk.messaging.events.chat.UnPinPostToChatEvent
import io.brasarel.sdk.messaging.events.chat.UnPinStoryToChatEvent
import io.brasarel.sdk.messaging.events.messages.AttachmentMessageEvent
import io.brasarel.sdk.messaging.events.messages.DeleteMessageEvent
import io.brasarel.sdk.messaging.events.messages.TextMessageEvent

import java.lang.reflect.Type

object PubnubDeserializer {
    /**
     * Requests for exactly Event are routed to EventDeserializer. registerTypeAdapter binds the
     * exact type, so asking for a concrete subclass uses Gson's normal reflection instead of
     * coming back here.
     */
    val instance: Gson = GsonBuilder()
        .registerTypeAdapter(Event::class.java, EventDeserializer())
        .registerTypeAdapter(Event::class.java, EventDeserializer())
        .create()

    /**
     * Returns an optional value from a JSON object
     * Path can be delimited with a '.' to navigate objects
     */
    fun JsonElement.opt(key: String): JsonElement? {
        // Arrays, primitives and JSON null have no fields, so any path on them yields null. This
        // also ends the recursion when an intermediate segment is not an object.
        if (! isJsonObject) {
            return null
        }

        // Only the first '.' splits the path. For "data.oldPinned.type" the fragment is "data" and
        // the recursive call receives "oldPinned.type".
        val pathDelimiterIndex = key.indexOf('.')
        val pathFragment = if (pathDelimiterIndex < 0) {
            key
        } else {
            key.substring(0, pathDelimiterIndex)
        }

        // On the last segment, a missing key and an explicit JSON null both come back as null, so
        // callers can test presence with != null.
        if (key == pathFragment) {
            return asJsonObject.get(pathFragment).takeIf {
                when (it) {
                    null, is JsonNull -> false
                    else -> true
                }
            }
        }

        // A missing intermediate field stops the walk. A present one, even JSON null, is recursed
        // into and then rejected by the object check above.
        val child = asJsonObject.get(pathFragment) ?: return null
        // substring keeps the dot at pathDelimiterIndex and drop(1) removes it.
        return child.opt(
            key = key.substring(pathDelimiterIndex).drop(1)
        )
    }

    /**
     * Returns an optional long from a JSON object
     * Path can be delimited with a '.' to navigate objects
     */
    fun JsonElement.optLong(key: String): Long? {
        // Absence gives null, but a present value is converted by Gson's asLong, so a value Gson
        // cannot read as a number throws rather than returning null.
        return opt(key)?.asLong
    }

    /**
     * Returns an optional string from a JSON object
     * Path can be delimited with a '.' to navigate objects
     */
    fun JsonElement.optString(key: String): String? {
        // Numbers and booleans come back in their string form through asString, so a "type" of 5
        // compares as "5".
        return opt(key)?.asString
    }

    /**
     * reified keeps T at runtime so T::class.java can be passed to the shared instance. With T =
     * Event the call goes through EventDeserializer.
     */
    inline fun <reified T> fromJson(json: JsonElement): T {
        return instance.fromJson(json, T::class.java)
    }

    /**
     * Most checks require type "info" and serviceType "chat", then tell events apart by subtype
     * and by which marker field under data is present. Several checks overlap, so the order in
     * deserialize decides the result.
     */
    class EventDeserializer: JsonDeserializer<Event> {
        /**
         * Matches every chat join, including ones carrying data.self, so it has to be tested after
         * isJoinEvent.
         */
        private fun isAddUsersEvent(element: JsonElement): Boolean {
            return element.optString("type") == "info"
                    && element.optString("serviceType") == "chat"
                    && element.optString("subtype") == "join"
        }

        private fun isAttachmentEvent(element: JsonElement) = element.optString("type") == "post"

        private fun isChangeDescriptionEvent(element: JsonElement): Boolean {
            return element.optString("type") == "info"
                    && element.optString("serviceType") == "chat"
                    && element.optString("subtype") == "change"
                    && element.opt("data.payload") != null
        }

        /**
         * Shares subtype "change" with the description and pin checks; data.name is the only
         * distinguishing field.
         */
        private fun isChangeNameEvent(element: JsonElement): Boolean {
            return element.optString("type") == "info"
                    && element.optString("serviceType") == "chat"
                    && element.optString("subtype") == "change"
                    && element.opt("data.name") != null
        }

        /**
         * Checks only serviceType, so an element whose type is "text", "post" or "delete" is
         * claimed by those earlier checks first.
         */
        private fun isChatReadReceipts(element: JsonElement) = element.optString("serviceType") == "readReceipt"

        private fun isCreateEvent(element: JsonElement): Boolean {
            return element.optString("type") == "info"
                    && element.optString("serviceType") == "chat"
                    && element.optString("subtype") == "create"
        }

        private fun isDeleteMessageEvent(element: JsonElement) = element.optString("type") == "delete"

        /**
         * A join carrying data.self is the more specific case of isAddUsersEvent.
         */
        private fun isJoinEvent(element: JsonElement): Boolean {
            return element.optString("type") == "info"
                    && element.optString("serviceType") == "chat"
                    && element.optString("subtype") == "join"
                    && element.opt("data.self") != null
        }

        private fun isLeaveEvent(element: JsonElement): Boolean {
            return element.optString("type") == "info"
                    && element.optString("serviceType") == "chat"
                    && element.optString("subtype") == "leave"
                    && element.opt("data.self") != null
        }

        private fun isMessageEvent(element: JsonElement) = element.optString("type") == "text"

        private fun isPinPostEvent(element: JsonElement): Boolean {
            return element.optString("type") == "info"
                    && element.optString("serviceType") == "chat"
                    && element.optString("subtype") == "change"
                    && element.opt("data.item") != null
        }

        private fun isPinStoryEvent(element: JsonElement): Boolean {
            return element.optString("type") == "info"
                    && element.optString("serviceType") == "chat"
                    && element.optString("subtype") == "change"
                    && element.opt("data.story") != null
        }

        /**
         * Also matches leaves that carry data.self; isLeaveEvent is tested first to claim those.
         */
        private fun isRemoveUsersEvent(element: JsonElement): Boolean {
            return element.optString("type") == "info"
                    && element.optString("serviceType") == "chat"
                    && element.optString("subtype") == "leave"
        }

        private fun isUnPinPostEvent(element: JsonElement): Boolean {
            return element.optString("type") == "info"
                    && element.optString("serviceType") == "chat"
                    && element.optString("subtype") == "change"
                    && element.opt("data.oldPinned") != null
                    && element.opt("data.oldPinned.type") != null
        }

        /**
         * Differs from isUnPinPostEvent only by requiring data.oldPinned.type to be absent or JSON
         * null, so an element matches at most one of the two.
         */
        private fun isUnPinStoryEvent(element: JsonElement): Boolean {
            return element.optString("type") == "info"
                    && element.optString("serviceType") == "chat"
                    && element.optString("subtype") == "change"
                    && element.opt("data.oldPinned") != null
                    && element.opt("data.oldPinned.type") == null
        }

        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Event {
            // First match wins. For example, an info/chat/change element with both data.name and
            // data.item becomes ChangeChatNameEvent, since the name check runs before the pin
            // checks. Elements matching nothing do not throw; they are wrapped in UnknownEvent
            // with -1 and the raw element.
            return when {
                // context.deserialize with a concrete class does not re-enter this deserializer,
                // because the adapter is registered only for Event itself.
                isMessageEvent(json) -> context.deserialize(json, TextMessageEvent::class.java)
                isAttachmentEvent(json) -> context.deserialize(json, AttachmentMessageEvent::class.java)
                isCreateEvent(json) -> context.deserialize(json, CreateChatEvent::class.java)
                isJoinEvent(json) -> context.deserialize(json, JoinChatEvent::class.java)
                isLeaveEvent(json) -> context.deserialize(json, LeaveChatEvent::class.java)
                isAddUsersEvent(json) -> context.deserialize(json, AddUsersEvent::class.java)
                isRemoveUsersEvent(json) -> context.deserialize(json, RemoveUsersEvent::class.java)
                isChangeNameEvent(json) -> context.deserialize(json, ChangeChatNameEvent::class.java)
                isChangeDescriptionEvent(json) -> context.deserialize(json, ChangeChatDescriptionEvent::class.java)
                isPinStoryEvent(json) -> context.deserialize(json, PinStoryToChatEvent::class.java)
                isPinPostEvent(json) -> context.deserialize(json, PinPostToChatEvent::class.java)
                // Pin checks run before unpin checks, so a change element carrying data.story or
                // data.item alongside data.oldPinned is read as a pin.
                isUnPinStoryEvent(json) -> context.deserialize(json, UnPinStoryToChatEvent::class.java)
                isUnPinPostEvent(json) -> context.deserialize(json, UnPinPostToChatEvent::class.java)
                isDeleteMessageEvent(json) -> context.deserialize(json, DeleteMessageEvent::class.java)
                isChatReadReceipts(json) -> context.deserialize(json, ChatReadReceiptsEvent::class.java)

                else -> UnknownEvent(-1, json)
            }
        }
    }
}
