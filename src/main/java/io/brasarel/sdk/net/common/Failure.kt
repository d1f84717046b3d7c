/*
 * Wraps a Throwable as the failing outcome of a call, and builds one from an unsuccessful Retrofit
 * or OkHttp reply. Both create overloads parse the error body as a JSON object and turn it into a
 * BrasarelHttpError. If that does not happen, they fall through to an HttpError built from the
 * status code and reason phrase. The of function is a typed shorthand for the constructor.
 */
package io.brasarel.sdk.net.common

import com.google.gson.Gson
import com.google.gson.JsonObject
import io.brasarel.sdk.net.common.exeptions.BrasarelHttpError
import io.brasarel.sdk.net.errors.HttpError

class Failure<T>(val t: Throwable) : Response<T>() {
    companion object {
        fun <T> of(t: Throwable): Failure<T> {
            return Failure(t)
        }

        /**
         * Prefers BrasarelHttpError when the error body is a JSON object holding both "message" and
         * "code"; any other body, or a parse failure, falls back to HttpError with the status code
         * and message.
         */
        fun <T> create(response: retrofit2.Response<T>): Failure<T> {
            try {
                val gson = Gson()
                // Calling string() consumes the body, so it cannot be read again. A null body
                // makes fromJson return null, and json.has then throws. A non-object or malformed
                // body also throws. In each case the catch sends control to the HttpError
                // fallback.
                val json = gson.fromJson(
                    response.errorBody()?.string(),
                    JsonObject::class.java
                )
                if (json.has("message") && json.has("code")) {
                    val failure = BrasarelHttpError(
                        response.code(),
                        json.get("message").asString,
                        json.get("code").asString
                    )
                    return Failure(failure)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val failure = HttpError(response.code(), response.message())
            return Failure(failure)
        }

        /**
         * Follows the Retrofit overload step for step, but reads OkHttp's body, code and message
         * properties.
         */
        fun <T> create(response: okhttp3.Response): Failure<T> {
            try {
                val gson = Gson()
                val json = gson.fromJson(
                    response.body?.string(),
                    JsonObject::class.java
                )
                if (json.has("message") && json.has("code")) {
                    val failure = BrasarelHttpError(
                        response.code,
                        json.get("message").asString,
                        json.get("code").asString
                    )
                    return Failure(failure)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val failure = HttpError(response.code, response.message)
            return Failure(failure)
        }
    }
}
