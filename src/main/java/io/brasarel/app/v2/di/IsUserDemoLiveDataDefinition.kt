/*
 * Koin definition that wraps the scope's SettingsDB in a new IsUserDemoLiveData; the two nulls
 * mean no qualifier and no parameters for that lookup, and incoming parameters are unused.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.db.cache.SettingsDB
import io.brasarel.sdk.v2.domain.usecases.user.IsUserDemoLiveData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsUserDemoLiveDataDefinition : Function2<Scope, ParametersHolder, IsUserDemoLiveData> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsUserDemoLiveData {
        return IsUserDemoLiveData(scope.get(SettingsDB::class, null, null))
    }
}
