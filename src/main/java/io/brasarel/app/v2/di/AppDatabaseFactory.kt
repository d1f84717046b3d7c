/*
 * Builds the v2 AppDatabase for Koin from the Android application held by the scope, and ignores
 * the parameters holder.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.db.AppDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppDatabaseFactory: (Scope, ParametersHolder) -> AppDatabase {
    override fun invoke(
        scope: Scope,
        `it`: ParametersHolder,
    ): AppDatabase = AppDatabase.create(scope.androidApplication())
}
