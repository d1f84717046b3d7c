/*
 * Declares saving and reading the current IUserData, either through a suspend call or observed as
 * LiveData.
 */
package io.brasarel.sdk.v2.data.db.cache

import androidx.lifecycle.LiveData
import io.brasarel.sdk.v2.data.entities.user.IUserData

interface UserCache {

    suspend fun saveCurrentUser(user: IUserData)

    suspend fun getCurrentUser():IUserData?
    fun getCurrentUserLiveData():LiveData<IUserData?>
}
