/*
 * Koin definition giving IsLoggedIn the scope's unqualified SettingsDB; parameters passed at
 * lookup are ignored, and a new instance is built on every call.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.db.cache.SettingsDB
import io.brasarel.sdk.v2.domain.usecases.user.IsLoggedIn
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsLoggedInDefinition : Function2<Scope, ParametersHolder, IsLoggedIn> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsLoggedIn {
        return IsLoggedIn(scope.get(SettingsDB::class, null, null))
    }
}
