/*
 * Reads the cached current user on the IO dispatcher and wraps it in a UserEntity, so callers must
 * suspend; it returns null when no user is cached.
 */
package io.brasarel.sdk.v2.domain.usecases.user

import io.brasarel.sdk.v2.data.db.cache.UserCache
import io.brasarel.sdk.v2.domain.entities.UserEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetMeAsync(private val db: UserCache) {
    suspend operator fun invoke(): UserEntity? = withContext(Dispatchers.IO) {
        db.getCurrentUser()?.let { UserEntity(it) }
    }
}
