/*
 * Produces a LoadStoryItemUseCase for Koin around the data-layer ContentRepository found in the
 * requesting scope.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.content.LoadStoryItemUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * An object with no state, so the same instance can serve as a definition any number of times.
 */
internal object LoadStoryItemUseCaseFactory : Function2<Scope, ParametersHolder, LoadStoryItemUseCase> {

    override fun invoke(factory: Scope, parameters: ParametersHolder): LoadStoryItemUseCase =
        LoadStoryItemUseCase(
            factory.get<ContentRepository>()
        )
}
