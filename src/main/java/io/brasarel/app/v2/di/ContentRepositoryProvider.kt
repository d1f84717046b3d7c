/*
 * Koin factory that builds the v2 ContentRepository as a ContentRepositoryImpl over the scope's
 * ContentRemote and ContentLocal, so both of those bindings must be registered in the same module
 * graph.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.api.content.ContentRemote
import io.brasarel.sdk.v2.data.db.content.ContentLocal
import io.brasarel.sdk.v2.data.repository.content.ContentRepositoryImpl
import io.brasarel.sdk.v2.domain.repos.ContentRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentRepositoryProvider:
    (Scope, ParametersHolder) -> ContentRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentRepository {
        return ContentRepositoryImpl(scope.get<ContentRemote>(), scope.get<ContentLocal>())
    }
}
