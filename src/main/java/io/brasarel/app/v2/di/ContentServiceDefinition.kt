/*
 * Koin definition that builds the ContentService Retrofit client from the scope's OkHttpClient,
 * the configured API host and a Jackson converter using ApiFactory's mapper.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.messaging.apis.ApiFactory
import io.brasarel.sdk.v2.data.api.content.ContentService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Implementing this Function2 lets the object be passed directly as a Koin definition lambda.
 */
internal object ContentServiceDefinition : Function2<Scope, ParametersHolder, ContentService> {
    override fun invoke(scope: Scope, params: ParametersHolder): ContentService {
        val apiFactory = ApiFactory
        val retrofitClient = scope.get<OkHttpClient>()
        // Each call builds a new Retrofit instance and does not reuse an existing one.
        return Retrofit
            .Builder()
            .baseUrl(Brasarel.configuration.api_host + "\\api\\v3\\")
            .client(retrofitClient)
            .addConverterFactory(JacksonConverterFactory.create(apiFactory.mapper))
            .build()
            .create(ContentService::class.java)
    }
}
