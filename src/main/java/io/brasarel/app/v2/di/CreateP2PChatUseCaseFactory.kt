/*
 * Builds a CreateP2PChatUseCase for Koin from a ChatApi and an AppDatabase resolved in the
 * requesting scope.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.data.api.ChatApi
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.v2.domain.usecases.chat.CreateP2PChatUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateP2PChatUseCaseFactory : Function2<Scope, ParametersHolder, CreateP2PChatUseCase> {

    /**
     * Each get throws if the scope has no definition for its type, so both must be registered
     * first.
     */
    override fun invoke(factory: Scope, parameters: ParametersHolder): CreateP2PChatUseCase =
        CreateP2PChatUseCase(
            factory.get<ChatApi>(),
            factory.get<AppDatabase>()
        )
}
