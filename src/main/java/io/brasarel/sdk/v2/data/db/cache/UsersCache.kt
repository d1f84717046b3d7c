/*
 * Declares bulk saving of IUserData, lookups by one id, several ids or all, a LiveData for one
 * user, and clearing every user.
 */
package io.brasarel.sdk.v2.data.db.cache

import androidx.lifecycle.LiveData
import io.brasarel.sdk.v2.data.entities.user.IUserData

interface UsersCache {

    suspend fun saveUsers(users: List<IUserData>)

    suspend fun getUser(userId: Long):IUserData?
    suspend fun getUsers():List<IUserData>
    suspend fun getUsers(userIds: List<Long>):List<IUserData>
    fun getUserLD(userId: Long):LiveData<IUserData?>

    suspend fun clearAllUsers()

}
