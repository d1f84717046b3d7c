/*
 * Builds a configurable OkHttp client and Jackson-backed Retrofit services for the versioned API
 * under a given host. An application interceptor stamps identity headers from a Configuration plus
 * per-request token and instance id suppliers, and a network logger then prints traffic at the
 * configured level with the two credential headers redacted. create and retrofit share one mapper,
 * whose Date deserialiser, like getTimestamp, uses the same per-thread SimpleDateFormat, so dates
 * are written and read in one pattern.
 */
package io.brasarel.sdk.messaging.apis

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.module.kotlin.KotlinModule

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Each thread lazily gets its own formatter from initialValue on its first get, so the non-null
 * assertion below holds. The Z letter in the pattern expects a numeric offset such as +0000.
 */
private val dateTimeFormatHolder = object : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
}

/**
 * SimpleDateFormat is not thread-safe, so each thread gets its own instance for both
 * formatting and the deserialiser.
 */
val dateTimeFormat: SimpleDateFormat get() = dateTimeFormatHolder.get()!!
internal fun Date.getTimestamp() = dateTimeFormat.format(this)

object ApiFactory {
    private fun applyHeader(builder: Request.Builder, key: String, value: String?): Request.Builder {
        // A blank key, or a null or blank value, leaves the builder untouched, so no empty header
        // is sent.
        if (key.isBlank() || value.isNullOrBlank()) return builder
        return builder.addHeader(key, value)
    }

    fun client(
        config: Configuration,
        token: () -> String,
        instanseId: () -> String
    ): OkHttpClient {
        // Headers are added by an application interceptor, which runs before the network logger
        // below, so logged requests include them. The token and instanseId lambdas run on every
        // request, so a changed value is sent without rebuilding the client, while config is
        // captured once.
        return OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val response = chain.proceed(
                    chain.request()
                        .newBuilder()
                        // Mandatory headers:
                        .let { applyHeader(it, "x-brasarel-app-id", config.appId) }
                        .let { applyHeader(it, "x-brasarel-app-platform", config.appPlatform) }
                        .let { applyHeader(it, "x-brasarel-app-version", config.appVersion) }
                        .let { applyHeader(it, "x-brasarel-app-organisation-token", config.apiToken) }
                        .let { applyHeader(it, "x-brasarel-token", token.invoke()) }
                        .let { applyHeader(it, "x-brasarel-firebase-instance-id", instanseId.invoke()) }
                        .build()
                )
                response
            }
            .addNetworkInterceptor(
                HttpLoggingInterceptor { println(it) }.apply {
                    // Keep credentials out of the log output
                    redactHeader("x-brasarel-token")
                    redactHeader("x-brasarel-app-organisation-token")
                    // The when covers all three levels, so a new Level needs a new branch here.
                    level = when (config.logLevel) {
                        Configuration.Level.None -> HttpLoggingInterceptor.Level.NONE
                        Configuration.Level.Headers -> HttpLoggingInterceptor.Level.HEADERS
                        Configuration.Level.Body -> HttpLoggingInterceptor.Level.BODY
                    }
                }
            )
            .build()
    }

    // Reified T lets T::class.java be handed to Retrofit without an explicit class argument.
    @Suppress("unchecked_cast")
    inline fun <reified T: Any> create(host: String, client: OkHttpClient): T {
        return Retrofit.Builder()
            .baseUrl("${host}\\api\\v3\\")
            .client(client)
            .addConverterFactory(JacksonConverterFactory.create(mapper))
            .build()
            .create(T::class.java)
    }

    fun retrofit(host: String, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl("${host}\\api\\v3\\")
            .client(client)
            .addConverterFactory(JacksonConverterFactory.create(mapper))
            .build()
    }

    // Object properties initialise in textual order, so module must stay above mapper or
    // registerModule would receive null.
    val module = SimpleModule()
        .apply {
            addDeserializer(Date::class.java, SafeDateDeserialiser())
        }

    val mapper = ObjectMapper()
        .registerModule(module)
        .registerModule(KotlinModule())
        .configure(SerializationFeature.WRITE_ENUMS_USING_TO_STRING, false)

    private class SafeDateDeserialiser : JsonDeserializer<Date>() {
        // Any parse failure, including malformed text, yields Date(0L), the epoch, instead of
        // throwing. Each Z in the text becomes +0000, turning a UTC suffix into the numeric offset
        // the pattern parses.
        override fun deserialize(jp: JsonParser, ctx: DeserializationContext): Date =
            try {
                dateTimeFormat.parse(
                    jp.text.replace("Z", "+0000")
                )
            } catch (e: Exception) {
                Date(0L)
            }
    }

    data class Configuration(
        val apiToken: String
        , val appId: String
        , val appPlatform: String
        , val appVersion: String
        , val logLevel: Level
    ) {
        enum class Level {
            None, Headers, Body
        }
    }
}
