/*
 * Returns one user's LiveData from the users repository, passing the refresh flag on unchanged;
 * its value type is nullable, so observers must handle null.
 */
package io.brasarel.sdk.v2.domain.usecases.users

import androidx.lifecycle.LiveData
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.repos.UsersRepository

class GetUserById (
    private val repository: UsersRepository
) {

    operator fun invoke(userId: Long, refresh: Boolean): LiveData<UserEntity?> = repository.getUser(userId, refresh)
}
