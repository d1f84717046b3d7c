/*
 * Room access to the user table. saveUser keeps a single row by clearing the table and inserting
 * in one transaction. Reads return that row once, or as LiveData that updates.
 */
package io.brasarel.sdk.v2.data.db.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

/** Manages `user` table. */
@Dao
interface UserDao {
    @Query("delete from ${UserTable.TABLE}")
    suspend fun __deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun __saveUser(user: UserTable)

    suspend fun deleteAll() {
        __deleteAll()
    }

    /** Keeps a single stored user: clears the table before inserting. */
    @Transaction
    suspend fun saveUser(user: UserTable) {
        __deleteAll()
        __saveUser(user)
    }

    /**
     * Returns null when the table is empty.
     */
    @Query("select * from ${UserTable.TABLE}")
    suspend fun getUser(): UserTable?

    @Query("select * from ${UserTable.TABLE}")
    fun getUserLD(): LiveData<UserTable>
}
