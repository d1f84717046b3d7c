/*
 * Koin factory that creates a new ContentSync on each call, feeding it the v2 domain
 * ContentRepository resolved from the scope.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.content.ContentSync

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentSyncFactory:
    (Scope, ParametersHolder) -> ContentSync {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentSync {
        return ContentSync(scope.get<ContentRepository>())
    }
}
