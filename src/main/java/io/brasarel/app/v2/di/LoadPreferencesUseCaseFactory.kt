/*
 * Gives Koin a LoadPreferencesUseCase wired to the PreferencesRepository resolved from the
 * requesting scope.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.repos.PreferencesRepository
import io.brasarel.sdk.v2.domain.usecases.preferences.LoadPreferencesUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadPreferencesUseCaseFactory : Function2<Scope, ParametersHolder, LoadPreferencesUseCase> {

    /**
     * A new use case is built on each call; whether the repository instance is shared depends on
     * how its own definition is declared.
     */
    override fun invoke(factory: Scope, parameters: ParametersHolder): LoadPreferencesUseCase =
        LoadPreferencesUseCase(
            factory.get<PreferencesRepository>()
        )
}
