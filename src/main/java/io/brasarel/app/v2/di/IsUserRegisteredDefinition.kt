/*
 * Builds IsUserRegistered for Koin from the unqualified SettingsDB in the given scope; lookup
 * parameters are ignored, and resolution fails if no SettingsDB is bound.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.db.cache.SettingsDB
import io.brasarel.sdk.v2.domain.usecases.user.IsUserRegistered
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsUserRegisteredDefinition : Function2<Scope, ParametersHolder, IsUserRegistered> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsUserRegistered {
        return IsUserRegistered(scope.get(SettingsDB::class, null, null))
    }
}
