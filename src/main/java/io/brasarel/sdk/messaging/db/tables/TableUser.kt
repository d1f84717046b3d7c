package io.brasarel.sdk.messaging.db.tables

/**
 * Email and avatar may be null; name may not.
 */
class TableUser(
    val id: Long,
    val name: String,
    val email: String?,
    val avatar: String?,
)
