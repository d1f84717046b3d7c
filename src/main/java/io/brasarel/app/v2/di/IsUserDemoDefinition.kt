/*
 * Builds IsUserDemo for Koin by pulling SettingsDB from the calling scope without qualifier or
 * parameters; the ParametersHolder argument is never read.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.db.cache.SettingsDB
import io.brasarel.sdk.v2.domain.usecases.user.IsUserDemo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsUserDemoDefinition : Function2<Scope, ParametersHolder, IsUserDemo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsUserDemo {
        return IsUserDemo(scope.get(SettingsDB::class, null, null))
    }
}
