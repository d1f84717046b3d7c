package io.brasarel.sdk.messaging.db.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id default is fixed, so rows built without one share a single key.
 */
@Entity(tableName = "user_data")
class TableSelf(
    @PrimaryKey val id: Long = 42L,
    val userId: Long,
    val userName: String
)
