/*
 * Registers the in-memory cache as Koin singletons; ContentCache reuses the MemoryCache singleton,
 * so both injections return one shared object.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.db.MemoryCache
import io.brasarel.sdk.v2.data.db.cache.ContentCache

import org.koin.core.module.Module

internal object LocalModulesBlock : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<MemoryCache>(definition = MemoryCacheDefinition)

        module.single<ContentCache>(definition = ContentCacheDefinition)
    }
}
