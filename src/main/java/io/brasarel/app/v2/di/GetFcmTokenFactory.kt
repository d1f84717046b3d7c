/*
 * Builds the GetFcmToken use case on the FirebaseRepository resolved from the Koin scope, so that
 * repository needs a binding. Parameters are ignored.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.usecases.FirebaseRepository
import io.brasarel.sdk.v2.domain.usecases.user.GetFcmToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetFcmTokenFactory: (Scope, ParametersHolder) -> GetFcmToken {
    override fun invoke(
        scope: Scope,
        `it`: ParametersHolder,
    ): GetFcmToken = GetFcmToken(scope.get(FirebaseRepository::class, null, null))
}
