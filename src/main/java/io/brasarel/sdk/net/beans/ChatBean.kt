/*
 * Holds one chat record as read from JSON, with each key named by its SerializedName annotation,
 * and turns it into a local ChatEntity through toEntity. The conversion maps each network enum in
 * DB to the matching local type, stores payload as the entity's description, and treats a missing
 * access value as no access. The chat type also decides where the entity's image comes from.
 */
package io.brasarel.sdk.net.beans

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.data.db.tables.ChatEntity
import io.brasarel.sdk.data.types.ChatAccess
import io.brasarel.sdk.data.types.ChatAccessType
import io.brasarel.sdk.data.types.ChatType
import io.brasarel.sdk.types.DB
import java.util.Date

/**
 * The JSON key usersCount is read into the property userCount, which toEntity then passes on as
 * usersCount.
 */
class ChatBean(
    @SerializedName("chatId") val chatId: Long,
    @SerializedName("channelId") val channelId: Long?,
    @SerializedName("organisationId") val organisationId: Long,
    @SerializedName("type") val type: DB.ChatType,
    @SerializedName("accessType") val accessType: DB.ChatAccessType,
    @SerializedName("level") val level: DB.ChatLevel,
    @SerializedName("access") val access: DB.MemberAccess?,
    @SerializedName("name") val name: String,
    @SerializedName("payload") val payload: String?,
    @SerializedName("recipientId") val recipientId: Long?,
    @SerializedName("created") val created: Date,
    @SerializedName("updated") val updated: Date,
    @SerializedName("usersCount") val userCount: Int,
    @SerializedName("thumbnails") val thumbnails: List<Thumbnail>?,
    @SerializedName("storyId") val storyId: Long?,
    @SerializedName("itemId") val itemId: Long?,
    @SerializedName("receivePushes") val receivePushes: Boolean = true,
    @SerializedName("image") val image: Image? = null
) {
    /**
     * Only the image of the first thumbnail is used, and only for Direct chats.
     */
    class Thumbnail(
        @SerializedName("initials") val initials: String,
        @SerializedName("image") val image: String?
    )

    /**
     * Only url reaches the entity, and only for Group chats; width, height and thumb are not
     * stored.
     */
    data class Image(
        @SerializedName("width") val width: Int,
        @SerializedName("height") val height: Int,
        @SerializedName("thumb") val thumb: String,
        @SerializedName("url") val url: String
    )

    /**
     * Each when below lists every case with no else branch, so adding a constant to a DB type
     * stops compilation here until it is mapped.
     */
    fun toEntity() = ChatEntity(
        id = chatId,
        channelId = channelId,
        name = name,
        description = payload,
        type = when (type) {
            DB.ChatType.Direct -> ChatType.Direct
            DB.ChatType.Group -> ChatType.Group
        },
        accessType = when (accessType) {
            DB.ChatAccessType.Private -> ChatAccessType.Private
            DB.ChatAccessType.PublicWrite -> ChatAccessType.PublicWrite
            DB.ChatAccessType.PublicRead -> ChatAccessType.PublicRead
        },
        permissions = when (access) {
            // A null access from the server ends up the same as an explicit None.
            null -> ChatAccess.None
            DB.MemberAccess.Admin -> ChatAccess.Admin
            DB.MemberAccess.Member -> ChatAccess.Member
            DB.MemberAccess.Reader -> ChatAccess.Reader
            DB.MemberAccess.Banned -> ChatAccess.Banned
            DB.MemberAccess.None -> ChatAccess.None
        },
        created = created,
        updated = updated,
        receivePush = receivePushes,
        image = when (type) {
            DB.ChatType.Direct -> thumbnails?.firstOrNull()?.image
            DB.ChatType.Group -> image?.url
        },
        usersCount = userCount,
        recipientId = recipientId
    )
}
