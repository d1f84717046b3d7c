/*
 * Koin definition that creates IsUserRegisteredLiveData over the scope's SettingsDB, looked up
 * with no qualifier and no parameters; the ParametersHolder it receives is ignored, so every call
 * behaves alike.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.db.cache.SettingsDB
import io.brasarel.sdk.v2.domain.usecases.user.IsUserRegisteredLiveData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsUserRegisteredLiveDataDefinition : Function2<Scope, ParametersHolder, IsUserRegisteredLiveData> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsUserRegisteredLiveData {
        return IsUserRegisteredLiveData(scope.get(SettingsDB::class, null, null))
    }
}
