/*
 * Turns an unsuccessful Retrofit Response into an exception chosen by status code. A 4xx becomes a
 * ClientHttpError with the server's code and message, a 5xx becomes a ServerHttpError, and any
 * other code becomes a plain IOException.
 */
@file:JvmName("ExtKt")

package io.brasarel.sdk.net.util

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import retrofit2.Response

private val ErrorGson = Gson()

fun <T> Response<T>.httpError(): Exception {
    return when (this.code()) {
        in (400 until 500) -> {
            // Expects the error body to be a JSON object that holds code and message strings.
            val errorResponse = ErrorGson.fromJson(errorBody()!!.string(), JsonObject::class.java)
            ClientHttpError(
                    httpCode = code(),
                    httpReason = message(),
                    serverErrorCode = errorResponse["code"].asString,
                    serverErrorMessage = errorResponse["message"].asString
            )
        }
        in (500 until 600) -> ServerHttpError(
                httpCode = code(),
                httpReason = message()
        )
        else -> IOException()
    }
}
