package io.brasarel.sdk.messaging.db.views

import io.brasarel.sdk.types.DB

/**
 * Chat member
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
