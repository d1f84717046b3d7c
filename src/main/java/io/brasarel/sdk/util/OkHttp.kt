/*
 * Connects OkHttp's callback API to coroutines and adds field helpers for form and multipart
 * bodies. await() enqueues the call and resumes with the response on 2xx. Otherwise it throws
 * HttpClientError for 4xx or HttpServerError for other statuses, with the body text as the
 * message. Cancelling the coroutine cancels the call. awaitJson() parses the awaited body as a
 * Gson JsonObject. Each addField or addFile helper adds nothing for a null value and returns the
 * builder for chaining.
 */
package io.brasarel.sdk.util

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

suspend fun Call.await(): Response {
    return suspendCancellableCoroutine { continuation ->

        val callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {

                @Suppress("BlockingMethodInNonBlockingContext")
                if (response.isSuccessful) {
                    continuation.resume(response)
                } else {
                    val code = response.code
                    // The error body is read in full here, and a missing body gives an empty
                    // message.
                    val message = response.body?.string() ?: ""
                    val error = when (code) {
                        in 400..499 -> HttpClientError(code, message)
                        else -> HttpServerError(code, message)
                    }
                    continuation.resumeWithException(error)
                }
            }
        }

        enqueue(callback)

        // Cancelling the coroutine cancels the OkHttp call. The onFailure resume that follows is
        // dropped because the continuation is already cancelled.
        continuation.invokeOnCancellation {
            try {
                cancel()
            } catch (ex: Exception) {
                // Ignore cancel exception
            }
        }
    }
}

suspend fun Call.awaitJson(): JsonObject {
    val gson = Gson()
    val response = await()
    // string() reads and closes the body, so the returned response body cannot be read again.
    return gson.fromJson(response.body!!.string(), JsonObject::class.java)
}

fun FormBody.Builder.addField(key: String, s: String?): FormBody.Builder {
    s?.run {
        add(key, this)
    }
    return this
}

fun FormBody.Builder.addField(key: String, l: Long?): FormBody.Builder {
    l?.run {
        // Numbers and true/false strings need no further form encoding, so addEncoded is used.
        addEncoded(key, toString())
    }
    return this
}

fun FormBody.Builder.addField(key: String, b: Boolean?): FormBody.Builder {
    b?.run {
        addEncoded(key, toString())
    }
    return this
}


fun MultipartBody.Builder.addField(key: String, s: String?): MultipartBody.Builder {
    s?.run {
        addFormDataPart(key, this)
    }
    return this
}

fun MultipartBody.Builder.addField(key: String, l: Long?): MultipartBody.Builder {
    l?.run {
        addFormDataPart(key, this.toString())
    }
    return this
}

fun MultipartBody.Builder.addField(key: String, b: Boolean?): MultipartBody.Builder {
    b?.run {
        addFormDataPart(key, this.toString())
    }
    return this
}

fun MultipartBody.Builder.addFile(key: String, mimeType: String, file: File?): MultipartBody.Builder {
    file?.run {
        // The part's filename is the file's own name, and a mimeType that cannot be parsed gives a
        // null media type.
        addFormDataPart(key, this.name, this.asRequestBody(mimeType.toMediaTypeOrNull()))
    }
    return this
}

/**
 * A 4xx response; the message is the response body.
 */
class HttpClientError(val code: Int, message: String) : Exception(message)

/**
 * A response outside 2xx and 4xx; the message is the response body.
 */
class HttpServerError(val code: Int, message: String) : Exception(message)
