/*
 * Assembles the OkHttp client and two Retrofit instances the SDK talks through. okHttpClient
 * layers a header interceptor, which reads configuration and the user token and FCM id suppliers
 * on each request, then ErrorInterceptor, then network-level logging and a 204 rewrite. retrofit
 * targets the configured host with Gson, firebaseRetrofit a fixed functions host with a default
 * Jackson converter, and both adapt calls through DeferredCallAdapterFactory.
 */
package io.brasarel.sdk.messaging.apis

import io.kit.base.LOG
import io.brasarel.sdk.GSON
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.net.ErrorInterceptor
import io.brasarel.sdk.net.util.DeferredCallAdapterFactory
import io.brasarel.sdk.v2.domain.usecases.user.GetFcmId
import io.brasarel.sdk.v2.domain.usecases.user.GetUserToken

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

internal object ApiHelper {
    private const val HEADER_APP_TOKEN = "x-brasarel-token"
    private const val HEADER_ORGANIZATION = "x-brasarel-app-organisation-token"
    private const val HEADER_APP_ID = "x-brasarel-app-id"
    private const val HEADER_APP_PLATFORM = "x-brasarel-app-platform"
    private const val HEADER_APP_VERSION = "x-brasarel-app-version"
    private const val HEADER_FCM_ID = "x-brasarel-firebase-instance-id"

    private const val HEADER_PLATFORM_ANDROID = "android"

    /**
     * Mutates the builder in place and adds nothing when the key or value is blank, so
     * HeaderInterceptor can call it inside apply.
     */
    private fun applyHeader(builder: Request.Builder, key: String, value: String?) {
        if (key.isBlank() || value.isNullOrBlank()) return
        builder.addHeader(key, value)
    }

    /**
     * With the level fixed at NONE this interceptor prints nothing.
     */
    private fun logger() = HttpLoggingInterceptor { LOG.print(it) }.apply {
        level = HttpLoggingInterceptor.Level.NONE
    }

    /**
     * Network interceptors run inside application ones, and earlier-added ones wrap later ones, so
     * both the logger and ErrorInterceptor see a 204 already rewritten to 200. cache(null) means
     * no responses are stored or served from a cache.
     */
    fun okHttpClient(token: GetUserToken, fcmId: GetFcmId) =
            OkHttpClient.Builder()
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(HeaderInterceptor(token, fcmId))
                    .addInterceptor(ErrorInterceptor)
                    .addNetworkInterceptor(logger())
                    .addNetworkInterceptor(NoContentInterceptor)
                    .cache(null)
                    .build()

    fun firebaseRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
                .baseUrl("https://functions-host.example/api/v1/")
                .client(client)
                .addConverterFactory(JacksonConverterFactory.create())
                .addCallAdapterFactory(DeferredCallAdapterFactory.create())
                .build()
    }

    fun retrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
                .baseUrl("${Brasarel.configuration.api_host}\\api\\v3\\")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GSON.instance()))
                .addCallAdapterFactory(DeferredCallAdapterFactory.create())
                .build()
    }

    private object NoContentInterceptor : Interceptor {
        /**
         * A getter rather than a stored value, because a ResponseBody can be read only once, so
         * each rewritten response needs a fresh body.
         */
        private val EMPTY_BODY get() = "{}".toResponseBody("application/json".toMediaType())

        override fun intercept(chain: Interceptor.Chain) = chain.proceed(
                chain.request()
                        .newBuilder()
                        .build()
        ).let { response -> if (response.code == 204) {
            response.newBuilder().code(200).body(EMPTY_BODY).build()
        } else {
            response
        }}
    }

    /**
     * Configuration values are read on each request rather than captured when the client is built,
     * so later changes to Brasarel.configuration take effect.
     */
    private class HeaderInterceptor(val token: GetUserToken, val fcmId: GetFcmId) : Interceptor {
        override fun intercept(chain: Interceptor.Chain) = chain.proceed(
                chain.request()
                        .newBuilder()
                        // Mandatory headers:
                        .apply {
                            applyHeader(this, HEADER_APP_ID, Brasarel.configuration.app_id)
                            // The platform header is always the android constant, unlike the other
                            // values, which come from configuration or the suppliers.
                            applyHeader(this, HEADER_APP_PLATFORM, HEADER_PLATFORM_ANDROID)
                            applyHeader(this, HEADER_ORGANIZATION, Brasarel.configuration.api_org)
                            applyHeader(this, HEADER_APP_VERSION, Brasarel.configuration.app_ver)
                            applyHeader(this, HEADER_APP_TOKEN, token.invoke())
                            applyHeader(this, HEADER_FCM_ID, fcmId.invoke())
                        }
                        .build()
        )
    }
}
