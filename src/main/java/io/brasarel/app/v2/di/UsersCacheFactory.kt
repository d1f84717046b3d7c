/*
 * Supplies UsersCache by resolving the unqualified v2 AppDatabase from the Koin scope. That type
 * must implement UsersCache and be registered, and parameters are ignored.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.db.AppDatabase
import io.brasarel.sdk.v2.data.db.cache.UsersCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UsersCacheFactory: (Scope, ParametersHolder) -> UsersCache {
    // The database instance itself serves as the cache.
    override fun invoke(
        scope: Scope,
        `it`: ParametersHolder,
    ): UsersCache = scope.get(AppDatabase::class, null, null)
}
