/*
 * Builds the GetFcmId use case around the FirebaseRepository resolved from the Koin scope, so that
 * repository must be registered. Parameters are ignored.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.usecases.FirebaseRepository
import io.brasarel.sdk.v2.domain.usecases.user.GetFcmId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetFcmIdFactory: (Scope, ParametersHolder) -> GetFcmId {
    override fun invoke(
        scope: Scope,
        `it`: ParametersHolder,
    ): GetFcmId = GetFcmId(scope.get(FirebaseRepository::class, null, null))
}
