/*
 * Supplies the FirebaseRepository interface with a new FirebaseRepositoryImpl, using nothing from
 * the Koin scope or its parameters.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.FirebaseRepositoryImpl
import io.brasarel.sdk.v2.domain.usecases.FirebaseRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirebaseRepositoryFactory: (Scope, ParametersHolder) -> FirebaseRepository {
    override fun invoke(
        scope: Scope,
        `it`: ParametersHolder,
    ): FirebaseRepository = FirebaseRepositoryImpl()
}
