package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.db.AppDatabase
import io.brasarel.sdk.v2.data.db.cache.SettingsDB
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves to the registered v2 AppDatabase, so that type must implement SettingsDB and shares its
 * instance.
 */
internal object SettingsDbFactory: (Scope, ParametersHolder) -> SettingsDB {
    // The database instance itself serves as the settings store.
    override fun invoke(
        scope: Scope,
        `it`: ParametersHolder,
    ): SettingsDB = scope.get(AppDatabase::class, null, null)
}
