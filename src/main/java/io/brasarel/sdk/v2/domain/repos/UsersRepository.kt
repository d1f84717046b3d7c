/*
 * Contract for users: LiveData observation, suspending fetch by id, offset-based search, and a
 * Pager that maps each found user through a caller-supplied function.
 */
package io.brasarel.sdk.v2.domain.repos

import androidx.lifecycle.LiveData
import io.brasarel.sdk.paging.Pager
import io.brasarel.sdk.v2.domain.entities.UserEntity

interface UsersRepository {

    /**
     * The value is null while the user is not cached.
     */
    fun getUser(userId: Long, forceUpdate: Boolean): LiveData<UserEntity?>

    suspend fun getUserById(userId: Long): UserEntity?

    suspend fun searchUsers(filter: String, offset: Int): List<UserEntity>

    fun <T : Any> usersPager(
        filter: String,
        toChat: suspend (UserEntity) -> T,
    ): Pager<UserEntity, T, String>

}
