/*
 * Koin factory that creates a new LoadStoryWithItems on each call, injecting the v2 domain
 * ContentRepository, not the io.brasarel.sdk.data.repo type.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.content.LoadStoryWithItems

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadStoryWithItemsFactory :
    (Scope, ParametersHolder) -> LoadStoryWithItems {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadStoryWithItems {
        return LoadStoryWithItems(scope.get<ContentRepository>())
    }
}
