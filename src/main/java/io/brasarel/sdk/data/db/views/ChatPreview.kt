package io.brasarel.sdk.data.db.views

import io.brasarel.sdk.data.types.ChatAccess
import io.brasarel.sdk.data.types.ChatAccessType
import io.brasarel.sdk.data.types.ChatType
import io.brasarel.sdk.domain.entity.Chat
import java.util.Date

data class ChatPreview(
    val id: Long,
    val channelId: Long?,
    val name: String,
    val description: String?,
    val type: ChatType,
    val accessType: ChatAccessType,
    val permissions: ChatAccess,
    val created: Date,
    val updated: Date,
    val receivePush: Boolean,
    val image: String?,
    val unread: Int?,
    val usersCount: Int,
    val recipientId: Long?,
    val message: FullMessageView?
) {

    /**
     * Maps the storage enums to domain enums one to one; the exhaustive when blocks stop compiling
     * if a new enum value is added without a mapping.
     */
    fun toChat() = Chat(
        id = id,
        channelId = channelId,
        name = name,
        description = description,
        type = when (type) {
            ChatType.Direct -> Chat.Type.Direct
            ChatType.Group -> Chat.Type.Group
        },
        accessType = when (accessType) {
            ChatAccessType.Private -> Chat.AccessType.Private
            ChatAccessType.PublicRead -> Chat.AccessType.PublicRead
            ChatAccessType.PublicWrite -> Chat.AccessType.PublicWrite
        },
        permissions = when (permissions) {
            ChatAccess.Admin -> Chat.Access.Admin
            ChatAccess.Member -> Chat.Access.Member
            ChatAccess.Reader -> Chat.Access.Reader
            ChatAccess.Banned -> Chat.Access.Banned
            ChatAccess.None -> Chat.Access.None
        },
        created = created,
        updated = updated,
        receivePush = receivePush,
        image = image,
        unread = unread ?: 0,
        usersCount = usersCount,
        recipientId = recipientId
    )
}
