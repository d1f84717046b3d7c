/*
 * Fetches the two-factor auth configuration for an auth token by delegating to the user
 * repository.
 */
package io.brasarel.sdk.v2.domain.usecases.auth

import io.brasarel.sdk.v2.domain.entities.TFAConfigEntity
import io.brasarel.sdk.v2.domain.repos.UserRepository

class LoadTFAConfig(private val repo: UserRepository) {
    suspend operator fun invoke(authToken: String): TFAConfigEntity = repo.loadAuthSetup(authToken)
}
