/*
 * Invoking this use case just forwards to the repository's deactivateAccount Boolean.
 */
package io.brasarel.profile.domain.use_case

import io.brasarel.profile.domain.repo.UserProfileRepository

class DeactivateUserAccount(
    private val repo: UserProfileRepository
) {
    suspend operator fun invoke() = repo.deactivateAccount()
}
