/*
 * Koin factory that creates a new LoadMorePinnedStory on each call, injecting the v2 domain
 * ContentRepository, not the io.brasarel.sdk.data.repo type.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.content.LoadMorePinnedStory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadMorePinnedStoryFactory :
    (Scope, ParametersHolder) -> LoadMorePinnedStory {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadMorePinnedStory {
        return LoadMorePinnedStory(scope.get<ContentRepository>())
    }
}
