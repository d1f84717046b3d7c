/*
 * Decodes incoming PubNub JSON into PubnubMessage objects. asPubnubMessage reads the "descriptor"
 * field and routes to one of four parsers: chat content, chat read receipts, user service events
 * or channel service events. Non-object JSON is kept as UnknownPubnubMessage. Each parser chooses
 * a concrete type from "type", "subtype", "serviceType", "action" and the keys present in "data",
 * then pulls fields with direct Gson accessors. A missing or mistyped field therefore throws
 * instead of yielding a default, unless a branch supplies one.
 */
package io.brasarel.sdk.messaging.internal

import android.util.Log
import com.google.gson.JsonElement
import io.brasarel.sdk.GSON
import io.brasarel.sdk.pretty
import io.brasarel.sdk.printToLog
import io.brasarel.sdk.messaging.Descriptor
import io.brasarel.sdk.messaging.internal.chat.InfoChatAccessTypeMessage
import io.brasarel.sdk.messaging.internal.chat.InfoChatChangeMessage
import io.brasarel.sdk.messaging.internal.chat.InfoChatCreateMessage
import io.brasarel.sdk.messaging.internal.chat.InfoChatLevelMessage
import io.brasarel.sdk.messaging.internal.chat.InfoChatPayloadMessage
import io.brasarel.sdk.messaging.internal.chat.InfoChatUserAccessTypeMessage
import io.brasarel.sdk.messaging.internal.chat.InfoPinContentMessage
import io.brasarel.sdk.messaging.internal.chat.InfoUnPinContentMessage
import io.brasarel.sdk.messaging.internal.chat.InfoUserJoinMessage
import io.brasarel.sdk.messaging.internal.chat.InfoUserLeaveMessage
import io.brasarel.sdk.messaging.internal.chat.InfoUsersAddedMessage
import io.brasarel.sdk.messaging.internal.chat.InfoUsersRemovedMessage
import io.brasarel.sdk.messaging.internal.chat.SharedCardMessage
import io.brasarel.sdk.messaging.internal.chat.TextPubnubMessage
import io.brasarel.sdk.messaging.internal.infos.SMChangePublicChat
import io.brasarel.sdk.messaging.internal.infos.SMCreateChat
import io.brasarel.sdk.messaging.internal.infos.SMCreatePublicChat
import io.brasarel.sdk.messaging.internal.infos.SMDeletePublicChat
import io.brasarel.sdk.messaging.internal.infos.SMEmpty
import io.brasarel.sdk.messaging.internal.infos.SMJoinChat
import io.brasarel.sdk.messaging.internal.infos.SMLeaveChat
import io.brasarel.sdk.messaging.internal.infos.SMMentioned
import io.brasarel.sdk.messaging.internal.infos.SMRemoveChat
import io.brasarel.sdk.messaging.internal.receipts.ChatReadReceiptsMessage
import io.brasarel.sdk.messaging.internal.receipts.UserReadReceiptsMessage
import io.brasarel.sdk.other.optString
import io.brasarel.sdk.types.DB

/**
 * Marker interface implemented by every result this file returns.
 */
interface PubnubMessage

/**
 * Short local name for the per-user entry of an access-change message.
 */
private typealias AccessListElement = InfoChatUserAccessTypeMessage.UserAccess

/**
 * Entry point for raw payloads. The first matching descriptor wins, so the order of the Descriptor
 * checks decides routing if their patterns overlap.
 */
fun JsonElement.asPubnubMessage(): PubnubMessage {
    return when {
        isJsonObject -> {
            // The descriptor is required, and a null from optString fails the !! with
            // NullPointerException.
            val descriptor = optString("descriptor")!!
            when {
                Descriptor.CHAT.match(descriptor) -> asChatPubnubMessage()
                Descriptor.CHAT_RECEIPTS.match(descriptor) -> asChatReadReceiptsMessage()
                Descriptor.USER.match(descriptor) -> asUserServiceMessage()
                Descriptor.CHANNEL.match(descriptor) -> asChannelServiceMessage()
                else -> {
                    // An unrecognised descriptor is logged in full and then fails with
                    // IllegalStateException, so callers must be ready for a throw here.
                    pretty().printToLog()
                    error(Unit)
                }
            }
        }
        else -> UnknownPubnubMessage(pretty())
    }
}

/**
 * Public-chat lifecycle notices. Only serviceType "channel" with action create, change or remove
 * maps to a concrete type, each reading chatId as a Long. Any other combination becomes SMEmpty.
 */
fun JsonElement.asChannelServiceMessage(): PubnubMessage {
    val serviceType = optString("serviceType")
    val action = optString("action")

    return when {
        serviceType == "channel" && action == "create" -> SMCreatePublicChat(
            asJsonObject["chatId"].asLong,
            asJsonObject["chatId"].asLong,
            asJsonObject["chatId"].asLong
        )
        serviceType == "channel" && action == "change" -> SMChangePublicChat(
            asJsonObject["chatId"].asLong,
            asJsonObject["chatId"].asLong,
            asJsonObject["chatId"].asLong
        )
        serviceType == "channel" && action == "remove" -> SMDeletePublicChat(
            asJsonObject["chatId"].asLong,
            asJsonObject["chatId"].asLong,
            asJsonObject["chatId"].asLong
        )
        else -> SMEmpty()
    }
}

/**
 * User-scoped service notices, keyed by serviceType "user" and action. Unknown actions give
 * SMEmpty instead of throwing.
 */
fun JsonElement.asUserServiceMessage(): PubnubMessage {
    val serviceType = optString("serviceType")
    val action = optString("action")
    return when {
        serviceType == "user" && action == "readReceiptChange" -> {
            // readReceipts is an object whose keys and string values are both numeric. For
            // example, {"12": "345"} becomes Receipt(12, 345), and a non-numeric key or value
            // throws NumberFormatException.
            val obj = asJsonObject["readReceipts"].asJsonObject
            UserReadReceiptsMessage(
                obj.keySet().map { it.toLong() to obj[it].asString.toLong() }
                    .map { UserReadReceiptsMessage.Receipt(it.first, it.second) }
            )
        }
        serviceType == "user" && action == "create" -> SMCreateChat(
            asJsonObject["chatId"].asLong,
            asJsonObject["chatId"].asLong,
            asJsonObject["chatId"].asLong
        )
        serviceType == "user" && action == "leave" -> SMLeaveChat(
            asJsonObject["chatId"].asLong,
            asJsonObject["chatId"].asLong,
            asJsonObject["chatId"].asLong
        )
        serviceType == "user" && action == "remove" -> SMRemoveChat(
            asJsonObject["chatId"].asLong,
            asJsonObject["chatId"].asLong,
            asJsonObject["chatId"].asLong
        )
        serviceType == "user" && action == "join" -> SMJoinChat(
            asJsonObject["chatId"].asLong,
            asJsonObject["chatId"].asLong,
            asJsonObject["chatId"].asLong
        )
        serviceType == "user" && action == "mention" -> SMMentioned(
            asJsonObject["chatId"].asLong,
            asJsonObject["chatId"].asLong,
            asJsonObject["chatId"].asLong
        )
        else -> SMEmpty()
    }
}

/**
 * Unlike the service parsers, a wrong serviceType here is an error instead of SMEmpty, and the
 * thrown message holds the pretty-printed JSON.
 */
fun JsonElement.asChatReadReceiptsMessage(): PubnubMessage {
    val serviceType = optString("serviceType")
    if (serviceType != "readReceipt") error(pretty())
    val chatId = asJsonObject["chatId"].asLong
    val lastReadMessage = asJsonObject["lastReadMessage"].asLong
    return ChatReadReceiptsMessage(chatId, lastReadMessage)
}


/**
 * Chat content parser. "text" goes straight through Gson and "post" is built by hand as a shared
 * card. Everything else must be an "info" message with a data object.
 */
fun JsonElement.asChatPubnubMessage(): PubnubMessage {
    return when {
        optString("type") == "text" -> {
            GSON.instance().fromJson(this, TextPubnubMessage::class.java).also {
                // A text message without authorName is still returned, and only a debug log of the
                // payload is written.
                if (it.authorName == null) Log.d("TEST_TEST", pretty())
            }
        }
        optString("type") == "post" -> {
            // A posted card is always treated as Editorial. Its id and title come from the nested
            // data object, and missing text becomes an empty string.
            SharedCardMessage(
                asJsonObject["id"].asLong,
                asJsonObject["chatId"].asLong,
                asJsonObject["author"].asLong,
                asJsonObject["authorName"].asString,
                asJsonObject["chatType"].asString.genum<DB.ChatType>()!!,
                asJsonObject["timestamp"].asLong,
                optString("text").orEmpty(),
                asJsonObject.get("data").asJsonObject["id"].asLong,
                DB.PinnedType.Editorial,
                asJsonObject.get("data").asJsonObject["title"].asString
            )
        }
        else -> {
            val subType = optString("subtype")
            // data is read before the type check, so a payload of any other type that lacks a data
            // object fails here instead of reaching the final error.
            val data = asJsonObject.get("data").asJsonObject
            when {
                // Every info message shares the action author fields, chat type and timestamp. All
                // of them are mandatory, and an unknown chatType fails the !!.
                optString("type") == "info" -> {
                    val messageId = asJsonObject["id"].asLong
                    val chatId = asJsonObject["chatId"].asLong
                    val authorId = asJsonObject["actionAuthor"].asLong
                    val authorName = asJsonObject["actionAuthorName"].asString
                    val chatType = asJsonObject["chatType"].asString.genum<DB.ChatType>()!!
                    val timestamp = asJsonObject["timestamp"].asLong
                    when {
                        // Branch order matters: a change carrying oldPinned is an unpin even if
                        // story or item is also present. A missing or unknown oldPinned type
                        // defaults to Story.
                        subType == "change" && data.has("oldPinned") -> InfoUnPinContentMessage(
                            messageId,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp,
                            data["oldPinned"].optString("type").genum<DB.PinnedType>()
                                ?: DB.PinnedType.Story,
                            data["oldPinned"].asJsonObject["id"].asLong,
                            data["oldPinned"].asJsonObject["title"].asString,
                        )
                        // A story pin always has PinnedType.Story and needs both an id and a
                        // title.
                        subType == "change" && data.has("story") -> InfoPinContentMessage(
                            messageId,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp,
                            DB.PinnedType.Story,
                            data["story"].asJsonObject["id"].asLong,
                            data["story"].asJsonObject["title"].asString,
                        )
                        // For a generic item, the type must name a PinnedType and the title may be
                        // absent. Any failure logs the whole data object before rethrowing.
                        subType == "change" && data.has("item") -> tryWithLog(data) {
                            InfoPinContentMessage(
                                messageId,
                                chatId,
                                authorId,
                                authorName,
                                chatType,
                                timestamp,
                                data["item"].asJsonObject["type"].asString
                                    .genum<DB.PinnedType>()!!,
                                data["item"].asJsonObject["id"].asLong,
                                data["item"].optString("title").orEmpty()
                            )
                        }
                        // An unknown access type name makes genum return null, and the !! then
                        // throws.
                        subType == "change" && data.has("accessType") -> InfoChatAccessTypeMessage(
                            messageId,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp,
                            data["accessType"].asString.genum<DB.ChatAccessType>()!!
                        )
                        // The payload and level values are taken as raw strings without further
                        // parsing.
                        subType == "change" && data.has("payload") -> InfoChatPayloadMessage(
                            messageId,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp,
                            data["payload"].asString
                        )
                        subType == "change" && data.has("level") -> InfoChatLevelMessage(
                            messageId,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp,
                            data["level"].asString
                        )
                        // Any other change is mapped wholesale onto InfoChatChangeMessage.Data by
                        // Gson, so only the fields that class declares are kept. This case only
                        // catches data with none of the keys tested above.
                        subType == "change" -> InfoChatChangeMessage(
                            messageId,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp,
                            GSON.instance().fromJson(data, InfoChatChangeMessage.Data::class.java)
                        )
                        // Each users entry needs an id and an access name that maps to
                        // DB.MemberAccess. A changeUsersAccess without users falls through to the
                        // final error.
                        subType == "changeUsersAccess" && data.has("users") -> InfoChatUserAccessTypeMessage(
                            messageId,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp,
                            data["users"].asJsonArray.map {
                                AccessListElement(
                                    it.asJsonObject["id"].asLong,
                                    it.asJsonObject["access"].asString.genum<DB.MemberAccess>()!!,
                                )
                            }
                        )
                        // Only the presence of self is checked, and its value is never read. The
                        // join and leave variants built here carry no user list.
                        subType == "join" && data.has("self") -> InfoUserJoinMessage(
                            messageId,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp,
                        )
                        subType == "leave" && data.has("self") -> InfoUserLeaveMessage(
                            messageId,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp,
                        )
                        // Without self, users and userNames are read as separate arrays, ids as
                        // Long and names as strings, and both must be present.
                        subType == "join" && !data.has("self") -> InfoUsersAddedMessage(
                            messageId,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp,
                            data["users"].asJsonArray.map { it.asLong },
                            data["userNames"].asJsonArray.map { it.asString }
                        )
                        subType == "leave" && !data.has("self") -> InfoUsersRemovedMessage(
                            messageId,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp,
                            data["users"].asJsonArray.map { it.asLong },
                            data["userNames"].asJsonArray.map { it.asString }
                        )
                        // A JSON null or non-string chatName becomes an empty string.
                        subType == "create" -> InfoChatCreateMessage(
                            messageId,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp,
                            data["chatName"].asStringOrNull().orEmpty(),
                        )
                        // Shared content inside an info message becomes the same SharedCardMessage
                        // as a "post", with empty text and Editorial type.
                        subType == "sharedContentPosted" -> SharedCardMessage(
                            messageId,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp,
                            "",
                            data["id"].asLong,
                            DB.PinnedType.Editorial,
                            data["title"].asString
                        )
                        else -> error(pretty())
                    }
                }
                else -> error(pretty())
            }
        }
    }
}

/**
 * Parses the string as JSON into T with Gson. For enums, a name Gson does not recognise or a null
 * string yields null, which is why callers add either !! or a default.
 */
private inline fun <reified T> String?.genum(): T? =
    GSON.instance().fromJson(this, T::class.java)

/**
 * Only JSON string primitives pass. Numbers, booleans, objects, arrays and JsonNull give null.
 */
private fun JsonElement.asStringOrNull(): String? =
    when (isJsonPrimitive && this.asJsonPrimitive.isString) {
        true -> asString
        else -> null
    }

// Logs the given value when the block fails, then rethrows.
fun <T> tryWithLog(any: Any, block: () -> T): T {
    try {
        return block()
    } catch (t: Exception) {
        // Only Exception subclasses are logged. The same exception is rethrown, so the caller sees
        // the original failure.
        any.pretty().printToLog("tryWithLog")
        throw t
    }
}
