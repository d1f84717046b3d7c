/*
 * Returns a Retrofit-generated UserService proxy built from whatever Retrofit instance the Koin
 * scope resolves, without any wrapper.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.api.user.UserService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal object UserServiceDefinition : Function2<Scope, ParametersHolder, UserService> {
    override fun invoke(scope: Scope, it: ParametersHolder): UserService {
        return scope.get<Retrofit>().create(UserService::class.java)
    }
}
