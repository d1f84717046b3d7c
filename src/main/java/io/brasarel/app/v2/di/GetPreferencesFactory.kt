/*
 * Builds GetPreferences from the Android context and the Configuration, both taken from the Koin
 * scope. Koin throws if no Android context was given at start-up or Configuration has no binding.
 */
package io.brasarel.app.v2.di

import io.brasarel.app.v2.presentation.ui.settings.GetPreferences
import io.brasarel.config.Configuration
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetPreferencesFactory: (Scope, ParametersHolder) -> GetPreferences {
    override fun invoke(
        scope: Scope,
        `it`: ParametersHolder,
    ): GetPreferences = GetPreferences(
            scope.androidContext(),
            scope.get(Configuration::class, null, null))
}
