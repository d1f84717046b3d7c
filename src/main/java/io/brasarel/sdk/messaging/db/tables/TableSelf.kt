package io.brasarel.sdk.messaging.db.tables

/**
 * Defaults to the fixed id 42, so rows built without an id all share one key.
 */
class TableSelf(
    val id: Long = 42L,
    val userId: Long,
    val userName: String
)
