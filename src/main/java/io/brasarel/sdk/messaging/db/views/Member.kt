/*
 * Exposes chat members as a Room database view that inner-joins access rows to users on userId, so
 * each access entry becomes one row with that user's profile, access level, deleted flag and
 * chatId.
 */
package io.brasarel.sdk.messaging.db.views

import androidx.room.DatabaseView
import io.brasarel.sdk.types.DB

/**
 * Chat member
 */
@DatabaseView(
    viewName = "view_members",
    value = "select users.id, users.name, users.email, users.avatar, access.access, access.deleted, access.chatId\n" +
            "from access\n" +
            "join users on users.id=access.userId"
)
/**
 * Room fills these fields from the view's columns by name, and an access row whose userId has no
 * user row produces no Member.
 */
data class Member(
    val id: Long,
    val name: String,
    val email: String?,
    val avatar: String?,
    val access: DB.MemberAccess,
    val deleted: Boolean,
    val chatId: Long
)
