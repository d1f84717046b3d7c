/*
 * Builds the UpdateFcmToken use case on the UserRepository resolved from the Koin scope. Unlike
 * the other FCM factories, it depends on the user repository rather than FirebaseRepository.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.repos.UserRepository
import io.brasarel.sdk.v2.domain.usecases.user.UpdateFcmToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateFcmTokenFactory: (Scope, ParametersHolder) -> UpdateFcmToken {
    override fun invoke(
        scope: Scope,
        `it`: ParametersHolder,
    ): UpdateFcmToken = UpdateFcmToken(scope.get(UserRepository::class, null, null))
}
