/*
 * Room DAO for the USERS table: single, listed or all user rows can be read, a LiveData variant
 * tracks one row, and saveUsers upserts batches.
 */
package io.brasarel.sdk.v2.data.db.users

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UsersDao {

    @Query("SELECT * FROM USERS WHERE user_id = :userId")
    fun getUser(userId: Long): UsersTable

    /**
     * Room emits null while no row has this user_id, and emits again after each write to USERS.
     */
    @Query("SELECT * FROM USERS WHERE user_id = :userId")
    fun getUserLiveData(userId: Long): LiveData<UsersTable?>

    @Query("SELECT * FROM USERS")
    fun getUsers(): List<UsersTable>

    @Query("SELECT * FROM USERS WHERE user_id IN (:userIds)")
    fun getUsers(userIds: List<Long>): List<UsersTable>

    /**
     * REPLACE deletes any existing row with the same user_id and inserts the new one, so re-saving
     * a user overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveUsers(users: List<UsersTable>)

    @Query("DELETE FROM USERS")
    fun deleteAll()
}
