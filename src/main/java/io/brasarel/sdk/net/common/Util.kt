/*
 * Extension helpers on Response for chaining side effects, mapping success data, and running a
 * Retrofit or OkHttp call synchronously into Success or Failure.
 */
package io.brasarel.sdk.net.common

import retrofit2.Call

internal infix fun <T> Response<T>.doOnError(block: (Throwable) -> Unit): Response<T> {
    if (this is Failure) {
        block(this.t)
    }
    return this
}

internal infix fun <T> Response<T>.doOnSuccess(block: (T) -> Unit): Response<T> {
    if (this is Success) {
        block(this.data)
    }
    return this
}

/**
 * Failure is rebuilt around the same Throwable so its type parameter can change, and block runs
 * only on Success.
 */
internal infix fun <IN, OUT> Response<IN>.map(block: (IN) -> OUT): Response<OUT> {
    return when (this) {
        is Failure<IN> -> Failure(this.t)
        is Success<IN> -> Success(block(this.data))
    }
}


internal fun <T> Call<T>.safeExecute(): Response<T> {
    // Exceptions from execute() or from unwrapping the body come back as Failure rather than being
    // thrown. A 204 reply yields Success holding Unit instead of a body.
    return try {
        val response = this.execute()
        if (response.isSuccessful && response.code() != 204) {
            Success(response.body()!!)
        } else if (response.isSuccessful && response.code() == 204) {
            Success(Unit as T)
        } else {
            Failure.create(response)
        }
    } catch (e: Exception) {
        Failure(e)
    }
}

internal fun <T> okhttp3.Call.safeExecute(): Response<T> {
    return try {
        val response = this.execute()
        if (response.isSuccessful && response.code != 204) {
            // The raw ResponseBody itself becomes the data, still unread.
            Success(response.body!! as T)
        } else if (response.isSuccessful && response.code == 204) {
            Success(Unit as T)
        } else {
            Failure.create(response)
        }
    } catch (e: Exception) {
        Failure(e)
    }
}
