/*
 * Does the same cached-user read as GetMeAsync, but blocks the calling thread inside runBlocking;
 * it returns null when no user is cached.
 */
package io.brasarel.sdk.v2.domain.usecases.user

import io.brasarel.sdk.v2.data.db.cache.UserCache
import io.brasarel.sdk.v2.domain.entities.UserEntity

import kotlinx.coroutines.runBlocking

class GetMeBlocking(private val db: UserCache) {
    operator fun invoke(): UserEntity?  = runBlocking {
        db.getCurrentUser()?.let { UserEntity(it) }
    }
}
