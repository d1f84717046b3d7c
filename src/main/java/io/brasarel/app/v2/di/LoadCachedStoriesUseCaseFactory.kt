/*
 * Koin factory that creates a new LoadCachedStoriesUseCase on each call, injecting the v2 domain
 * ContentRepository, not the io.brasarel.sdk.data.repo type.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.content.LoadCachedStoriesUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadCachedStoriesUseCaseFactory :
    (Scope, ParametersHolder) -> LoadCachedStoriesUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadCachedStoriesUseCase {
        return LoadCachedStoriesUseCase(scope.get<ContentRepository>())
    }
}
