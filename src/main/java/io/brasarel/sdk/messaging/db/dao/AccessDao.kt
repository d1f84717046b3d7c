package io.brasarel.sdk.messaging.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import io.brasarel.sdk.messaging.db.tables.TableAccess

/**
 * Room DAO for access rows; both inserts overwrite any row with the same primary key.
 */
@Dao
internal interface AccessDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveWithReplace(accesses: List<TableAccess>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveWithReplace(access: TableAccess)
}
