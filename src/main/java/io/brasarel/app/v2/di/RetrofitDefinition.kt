/*
 * Produces the Retrofit instance from the Koin-resolved OkHttpClient, so that client carries every
 * request of services Retrofit creates from it.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.messaging.apis.ApiHelper

import okhttp3.OkHttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal object RetrofitDefinition : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, it: ParametersHolder): Retrofit {
        return ApiHelper.retrofit(scope.get<OkHttpClient>())
    }
}
