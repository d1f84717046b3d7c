/*
 * Koin definition that builds a fresh GetUserToken around the scope's SettingsDB, resolved with no
 * qualifier; any passed parameters are ignored, and lookup fails if SettingsDB is unbound.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.db.cache.SettingsDB
import io.brasarel.sdk.v2.domain.usecases.user.GetUserToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUserTokenDefinition : Function2<Scope, ParametersHolder, GetUserToken> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUserToken {
        return GetUserToken(scope.get(SettingsDB::class, null, null))
    }
}
