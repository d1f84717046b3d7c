/*
 * Domain contract for account deactivation, reporting the outcome as a plain Boolean.
 */
package io.brasarel.profile.domain.repo

interface UserProfileRepository {
    suspend fun deactivateAccount(): Boolean
}
