/*
 * Builds a Retrofit ChatApi client for Koin: it takes the scope's OkHttpClient, roots requests at
 * the configured API host and decodes bodies with the shared Jackson mapper.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.data.api.ChatApi
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.messaging.apis.ApiFactory

import okhttp3.OkHttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

internal object ChatApiProvider : (Scope, ParametersHolder) -> ChatApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChatApi {
        val factory = ApiFactory
        // Resolved from the Koin scope, so an OkHttpClient binding must be registered first.
        val client = scope.get<OkHttpClient>()
        val builder = Retrofit.Builder()
        builder.baseUrl(Brasarel.configuration.api_host + "\\api\\v3\\")
        builder.client(client)
        builder.addConverterFactory(JacksonConverterFactory.create(factory.mapper))
        return builder.build().create(ChatApi::class.java)
    }
}
