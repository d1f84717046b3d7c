/*
 * Constructs a MemoryCache with no dependencies; LocalModulesBlock's single registration means
 * Koin keeps the first one.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.db.MemoryCache

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MemoryCacheDefinition : Function2<Scope, ParametersHolder, MemoryCache> {
    override fun invoke(scope: Scope, it: ParametersHolder) = MemoryCache()
}
