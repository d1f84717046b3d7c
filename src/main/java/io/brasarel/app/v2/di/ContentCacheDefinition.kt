/*
 * Answers every ContentCache lookup with the MemoryCache the Koin scope resolves, so under
 * LocalModulesBlock's single registrations both types share one object.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.db.MemoryCache
import io.brasarel.sdk.v2.data.db.cache.ContentCache

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentCacheDefinition : Function2<Scope, ParametersHolder, ContentCache> {
    override fun invoke(scope: Scope, it: ParametersHolder) = scope.get<MemoryCache>()
}
