/*
 * Returns the current user as LiveData from the user repository; the refresh flag is forwarded
 * unchanged, and the emitted user may be null.
 */
package io.brasarel.sdk.v2.domain.usecases.user

import androidx.lifecycle.LiveData

import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.repos.UserRepository

class GetMe(private val repository: UserRepository) {
    operator fun invoke(refresh: Boolean): LiveData<UserEntity?> {
        return repository.getMeLiveData(refresh)
    }
}
