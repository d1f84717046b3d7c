package io.brasarel.sdk.data.db.views

import io.brasarel.sdk.data.types.ChatAccess

/**
 * Member row scoped to one chat, with that chat's access level.
 */
class MemberView(
    val id: Long,
    val name: String,
    val email: String,
    val avatar: String?,
    val chatId: Long,
    val deleted: Boolean,
    val access: ChatAccess
)
