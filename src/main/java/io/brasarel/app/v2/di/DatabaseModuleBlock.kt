/*
 * Registers six user-state use cases in a Koin module, each as a factory whose construction is
 * delegated to a matching definition object.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.usecases.user.GetUserToken
import io.brasarel.sdk.v2.domain.usecases.user.IsLoggedIn
import io.brasarel.sdk.v2.domain.usecases.user.IsUserDemo
import io.brasarel.sdk.v2.domain.usecases.user.IsUserDemoLiveData
import io.brasarel.sdk.v2.domain.usecases.user.IsUserRegistered
import io.brasarel.sdk.v2.domain.usecases.user.IsUserRegisteredLiveData

import org.koin.core.module.Module

internal object DatabaseModuleBlock : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // A factory runs its definition on every get, so each injection receives a fresh instance
        // and nothing is cached between callers.
        module.factory<GetUserToken>(definition = GetUserTokenDefinition)

        module.factory<IsLoggedIn>(definition = IsLoggedInDefinition)

        module.factory<IsUserDemo>(definition = IsUserDemoDefinition)

        // The LiveData variants are bound as their own types, so a binding for IsUserDemo does not
        // satisfy a request for IsUserDemoLiveData.
        module.factory<IsUserDemoLiveData>(definition = IsUserDemoLiveDataDefinition)

        module.factory<IsUserRegistered>(definition = IsUserRegisteredDefinition)

        module.factory<IsUserRegisteredLiveData>(definition = IsUserRegisteredLiveDataDefinition)
    }
}
