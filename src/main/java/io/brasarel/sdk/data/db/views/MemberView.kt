/*
 * Room view joining members to chat_to_member, giving one row per member and membership with its
 * chat id, deleted flag and access level.
 */
package io.brasarel.sdk.data.db.views

import androidx.room.ColumnInfo
import androidx.room.DatabaseView
import io.brasarel.sdk.data.types.ChatAccess

/**
 * A member in several chats appears once per chat, so reading one chat's members needs a chat_id
 * filter.
 */
@DatabaseView(
    viewName = "chat_members_view",
    value = "SELECT \n" +
        "members.id,\n" +
        "members.name,\n" +
        "members.email,\n" +
        "members.avatar,\n" +
        "chat_to_member.chat_id,\n" +
        "chat_to_member.deleted,\n" +
        "chat_to_member.access\n" +
        "FROM \n" +
        "members\n" +
        "LEFT JOIN chat_to_member ON members.id==chat_to_member.member_id"
)
class MemberView(
    val id: Long,
    val name: String,
    val email: String,
    val avatar: String?,
    @ColumnInfo(name = "chat_id") val chatId: Long,
    val deleted: Boolean,
    val access: ChatAccess
)
