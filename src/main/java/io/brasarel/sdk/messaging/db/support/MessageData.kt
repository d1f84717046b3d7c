/*
 * Holds the optional fields of a message's JSON data, which Gson maps by the name in each
 * SerializedName annotation rather than the property name.
 */
package io.brasarel.sdk.messaging.db.support

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.types.DB

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves its property
 * null and readers must null-check.
 */
class MessageData(
    @SerializedName("chatAccessType")
    val chatAccessType: DB.ChatAccessType? = null,

    @SerializedName("chatPayload")
    val chatPayload: String? = null,

    @SerializedName("chatPinnedContentId")
    val chatPinnedContentId: Long? = null,

    @SerializedName("chatPinnedContentTitle")
    val chatPinnedContentTitle: String? = null,

    @SerializedName("chatPinnedContentType")
    val chatName: String? = null,

    @SerializedName("name")
    val chatPinnedContentType: DB.PinnedType? = null,

    @SerializedName("addedUsersNames")
    val addedUsers: List<String>? = null,

    @SerializedName("removedUsers")
    val removedUsers: List<String>? = null,

    @SerializedName("attachmentId")
    val attachmentId: Long? = null
)
