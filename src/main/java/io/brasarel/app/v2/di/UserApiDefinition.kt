/*
 * Wraps a Retrofit-generated UserService in UserApi.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.api.user.UserApi
import io.brasarel.sdk.v2.data.api.user.UserService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal object UserApiDefinition : Function2<Scope, ParametersHolder, UserApi> {
    override fun invoke(scope: Scope, it: ParametersHolder): UserApi {
        // Creates its own proxy from the scoped Retrofit rather than resolving UserService, so it
        // does not depend on UserServiceDefinition being registered.
        val service = scope.get<Retrofit>().create(UserService::class.java)
        return UserApi(service)
    }
}
