package io.brasarel.profile.data.repo

import io.brasarel.profile.data.api.UserProfileApi
import io.brasarel.profile.domain.repo.UserProfileRepository

/**
 * Turns every API failure into false, so callers never see a thrown error.
 */
class UserProfileRepoImpl(
    private val api: UserProfileApi
) : UserProfileRepository {

    // Any failure of the call counts as "not deactivated"
    override suspend fun deactivateAccount(): Boolean = api
        .runCatching { deactivateAccount() }
        .let { result -> result.getOrNull()?.success ?: false }
}
