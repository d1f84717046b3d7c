/*
 * Creates a PrefsManager from the Android application held by the Koin scope. The parameters
 * holder is unused, and Koin throws if no application was registered.
 */
package io.brasarel.app.v2.di

import io.brasarel.base.prefs.PrefsManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PrefsManagerFactory: (Scope, ParametersHolder) -> PrefsManager {
    override fun invoke(
        scope: Scope,
        `it`: ParametersHolder,
    ): PrefsManager = PrefsManager(scope.androidApplication())
}
