/*
 * Gson deserialization shape for one chat. Each @SerializedName maps a JSON key to a property. For
 * example, "chatId" fills id, "usersCount" fills userCount, "chatDescriptor" fills descriptor and
 * "pinnedContent" fills pinned.
 */
package io.brasarel.sdk.v2.data.api.chat.beans

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson builds the object without going through Kotlin's null checks. A key that is absent from the
 * JSON therefore leaves even a non-null property holding null.
 */
data class ChatBean(
    @SerializedName("chatId") val id: Long,
    @SerializedName("channelId") val channelId: Long?,
    @SerializedName("name") val name: String,
    @SerializedName("payload") val payload: String?,
    @SerializedName("type") val type: String,
    @SerializedName("access") val access: String?,
    @SerializedName("accessType") val accessType: String,
    @SerializedName("publicToJoin") val publicToJoin: Boolean,
    @SerializedName("created") val created: Date,
    @SerializedName("updated") val updated: Date,
    @SerializedName("usersCount") val userCount: Int,
    @SerializedName("recipientId") val recipientId: Long?,
    @SerializedName("storyId") val storyId: Long?,
    @SerializedName("itemId") val itemId: Long?,
    @SerializedName("level") val level: String,
    @SerializedName("chatDescriptor") val descriptor: String,
    @SerializedName("thumbnails") val thumbnails: List<ChatThumb>?,
    @SerializedName("pinnedContent") val pinned: Pinnable?,
)
