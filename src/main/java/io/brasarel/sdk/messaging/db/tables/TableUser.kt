package io.brasarel.sdk.messaging.db.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity for the "users" table keyed by id, where email and avatar may be null.
 */
@Entity(tableName = "users")
class TableUser(
    @PrimaryKey val id: Long,
    val name: String,
    val email: String?,
    val avatar: String?,
)
