/*
 * Builds Retrofit services for the abuse-reports backend. create reads the host from Configuration
 * and retrofit points a new Retrofit at it, using a fresh OkHttp client, a Kotlin-aware Jackson
 * converter and a Deferred call adapter. Each create call builds its own client and Retrofit, so
 * services share neither.
 */
package io.brasarel.abuse_reports.data.api

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import io.brasarel.config.Configuration
import io.brasarel.sdk.net.ErrorInterceptor
import io.brasarel.sdk.net.util.DeferredCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

object ApiFactory {

    /**
     * Connect, read and write each time out after 30 seconds. ErrorInterceptor is added before the
     * logger, and application interceptors run in the order they are added.
     */
    private fun client(): OkHttpClient {
        return OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(ErrorInterceptor)
            .addInterceptor(logging())
            .build()
    }

    private fun logging(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // At level NONE the interceptor stays in the chain but logs nothing.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    fun retrofit(host: String): Retrofit = Retrofit.Builder()
        .baseUrl("$host/")
        .client(client())
        .addConverterFactory(JacksonConverterFactory.create(ObjectMapper().registerKotlinModule()))
        .addCallAdapterFactory(DeferredCallAdapterFactory.create())
        .build()

    /**
     * Reified T lets callers write create<SomeApi>(config) without passing a Class object.
     */
    inline fun <reified T> create(config: Configuration): T {
        val retrofit = retrofit(config.abuseReports.host)
        return retrofit.create(T::class.java)
    }
}
