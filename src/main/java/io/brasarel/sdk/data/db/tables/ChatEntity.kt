package io.brasarel.sdk.data.db.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import io.brasarel.sdk.data.types.ChatAccess
import io.brasarel.sdk.data.types.ChatAccessType
import io.brasarel.sdk.data.types.ChatType
import io.brasarel.sdk.domain.entity.Chat
import java.util.Date

@Entity(tableName = "chats")
data class ChatEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "channel_id") val channelId: Long?,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "description") val description: String?,
    @ColumnInfo(name = "type") val type: ChatType,
    @ColumnInfo(name = "access_type") val accessType: ChatAccessType,
    @ColumnInfo(name = "permissions") val permissions: ChatAccess,
    @ColumnInfo(name = "created") val created: Date,
    @ColumnInfo(name = "updated") val updated: Date,
    @ColumnInfo(name = "receive_push") val receivePush: Boolean,
    @ColumnInfo(name = "image") val image: String?,
    @ColumnInfo(name = "users_count") val usersCount: Int,
    @ColumnInfo(name = "recipient_id") val recipientId: Long?
) {
    fun following(): Boolean = when (permissions) {
        ChatAccess.Admin, ChatAccess.Reader, ChatAccess.Member -> true
        ChatAccess.Banned, ChatAccess.None -> false
    }

    fun toChat() = Chat(
        id = id,
        channelId = channelId,
        name = name,
        description = description,
        type = when (type) {
            ChatType.Direct -> Chat.Type.Direct
            ChatType.Group-> Chat.Type.Group
        },
        accessType = when (accessType) {
            ChatAccessType.Private ->Chat.AccessType.Private
            ChatAccessType.PublicRead -> Chat.AccessType.PublicRead
            ChatAccessType.PublicWrite -> Chat.AccessType.PublicWrite
        },
        permissions = when (permissions) {
            ChatAccess.Admin -> Chat.Access.Admin
            ChatAccess.Reader -> Chat.Access.Reader
            ChatAccess.Member -> Chat.Access.Member
            ChatAccess.Banned -> Chat.Access.Banned
            ChatAccess.None -> Chat.Access.None
        },
        created = created,
        updated = updated,
        receivePush = receivePush,
        image = image,
        unread = 0,
        usersCount = usersCount,
        recipientId = recipientId,
    )
}
