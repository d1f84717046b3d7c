package io.brasarel.sdk.messaging.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasarel.sdk.messaging.db.tables.TableUser

/**
 * Room cache for users
 */
@Dao
internal interface UsersDao {
    /**
     * Replaces existing users, whereas saveUsersIfNotExists keeps the stored row on a key clash.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveWithReplace(users: List<TableUser>)

    @Query("SELECT * from `users` where id=:id")
    fun getById(id: Long): TableUser?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun saveUsersIfNotExists(users: List<TableUser>)
}
