/*
 * Defines the enums of the chat and messaging model and the Room TypeConverters for them. Gson
 * maps each enum through its SerializedName when reading server JSON, while the converters write
 * the Kotlin constant name to the database. A stored value therefore differs from its wire value:
 * ChatType.Direct is "p2p" on the wire and "Direct" in the database. Thumbnail lists and message
 * data are stored as JSON text built with GSON.instance().
 */
package io.brasarel.sdk.types

import androidx.room.TypeConverter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.brasarel.sdk.GSON
import io.brasarel.sdk.messaging.db.support.MessageData

/**
 * Chat enums as Gson reads them from the wire (SerializedName) and Room converters that store them
 * in the messaging database by constant name.
 */
object DB {

    enum class ChatType {
        @SerializedName("p2p") Direct,
        @SerializedName("group") Group
    }

    enum class ChatAccessType {
        @SerializedName("private") Private,
        @SerializedName("publicRead") PublicRead,
        @SerializedName("publicWrite") PublicWrite
    }

    enum class ChatLevel {
        @SerializedName("channel") Channel,
        @SerializedName("organisation") Organisation
    }

    /**
     * raw is the wire name; anything unknown parses as None.
     */
    enum class MemberAccess(val raw: String) {
        /**
         * None's raw value is empty, so parse("") matches None directly and parse(null) reaches
         * None through the fallback.
         */
        @SerializedName("") None(""),
        @SerializedName("r") Reader("r"),
        @SerializedName("rw") Member("rw"),
        @SerializedName("banned") Banned("banned"),
        @SerializedName("admin") Admin("admin");

        companion object {
            /**
             * A linear search over the constants by raw; for example, parse("rw") gives Member.
             */
            fun parse(value: String?): MemberAccess = values().firstOrNull { it.raw == value } ?: None
        }
    }

    enum class MediaStatus {
        @SerializedName("ok") Success,
        @SerializedName("processing") Processing,
        @SerializedName("error") Failure
    }

    /**
     * With no SerializedName on this enum or on DBMessageSubType, Gson reads and writes them by
     * constant name.
     */
    enum class DBMessageType { Info, Post, Text }

    enum class DBMessageSubType {
        None, Create, Join, Leave, Add, Remove, ChangeName, ChangeAccessType, ChangeLevelType,
        ChangePayload, UserAccess, PinContent, UnPinContent, Post
    }

    enum class PinnedType {
        @SerializedName("story") Story,
        @SerializedName("editorial") Editorial,
        @SerializedName("video") Video,
        @SerializedName("quote") Quote,
        @SerializedName("image") Image,
        @SerializedName("article") Article
    }

    enum class AttachmentType {
        /**
         * Wire and constant names differ here: "quote" reads as Social and "editorial" as Text,
         * and Room then stores "Social" and "Text".
         */
        @SerializedName("quote") Social,
        @SerializedName("editorial") Text,
        @SerializedName("video") Video,
        @SerializedName("story") Story,
        @SerializedName("image") Image,
        @SerializedName("article") Article
    }

    /**
     * Enums are stored by constant name; null stays null.
     */
    class Converter {
        @TypeConverter fun fromChatType(value: ChatType?) = value?.name
        /**
         * valueOf throws IllegalArgumentException for a string that is not a constant name, so
         * renaming a constant makes rows written under the old name unreadable.
         */
        @TypeConverter fun toChatType(value: String?) = value?.let { ChatType.valueOf(it) }
        @TypeConverter fun fromChatAccessType(value: ChatAccessType?) = value?.name
        @TypeConverter fun toChatAccessType(value: String?) = value?.let { ChatAccessType.valueOf(it) }
        @TypeConverter fun fromChatLevel(value: ChatLevel?) = value?.name
        @TypeConverter fun toChatLevel(value: String?) = value?.let { ChatLevel.valueOf(it) }
        @TypeConverter fun fromMemberAccess(value: MemberAccess?) = value?.name
        /**
         * MemberAccess is stored by constant name, such as "Member", not by its raw "rw", so parse
         * cannot read these values back and valueOf is used instead.
         */
        @TypeConverter fun toMemberAccess(value: String?) = value?.let { MemberAccess.valueOf(it) }
        @TypeConverter fun fromMediaStatus(value: MediaStatus?) = value?.name
        @TypeConverter fun toMediaStatus(value: String?) = value?.let { MediaStatus.valueOf(it) }
        @TypeConverter fun fromAttachmentType(value: AttachmentType?) = value?.name
        @TypeConverter fun toAttachmentType(value: String?) = value?.let { AttachmentType.valueOf(it) }
        @TypeConverter fun fromMessageType(value: DBMessageType?) = value?.name
        @TypeConverter fun toMessageType(value: String?) = value?.let { DBMessageType.valueOf(it) }
        @TypeConverter fun fromMessageSubType(value: DBMessageSubType?) = value?.name
        @TypeConverter fun toMessageSubType(value: String?) = value?.let { DBMessageSubType.valueOf(it) }
    }

    /**
     * Thumbnails are stored as a JSON array of strings.
     */
    class ThumbnailsListConverter {
        @TypeConverter fun fromThumbnails(value: List<String>?): String? = value?.let { GSON.instance().toJson(it) }
        /**
         * The TypeToken keeps the List<String> element type, which a Class-based fromJson call
         * would lose to erasure.
         */
        @TypeConverter fun toThumbnails(value: String?): List<String>? =
            value?.let { GSON.instance().fromJson(it, object : TypeToken<List<String>>() {}.type) }
    }

    /**
     * A message's data is stored as its JSON.
     */
    class DBConverters {
        @TypeConverter fun fromMessageData(value: MessageData?): String? = value?.let { GSON.instance().toJson(it) }
        /**
         * Null text stays null; non-null text must be JSON that Gson can parse into MessageData,
         * or fromJson throws.
         */
        @TypeConverter fun toMessageData(value: String?): MessageData? =
            value?.let { GSON.instance().fromJson(it, MessageData::class.java) }
    }
}
