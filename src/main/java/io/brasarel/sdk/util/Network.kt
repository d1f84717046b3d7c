/*
 * Turns a deferred Retrofit response into a three-way Result and adds helpers that chain,
 * transform or unwrap it. result() awaits the call. A 2xx becomes Ok with the body, any other
 * status becomes Error holding an HttpException, and anything thrown becomes Exception. The other
 * helpers act only on Ok and rebuild Error and Exception under the new type parameter, keeping the
 * response where there is one.
 */
package io.brasarel.sdk.util

import kotlinx.coroutines.Deferred
import retrofit2.HttpException
import retrofit2.Response

suspend fun <T> result(deferred: Deferred<Response<T>>): Result<T> {
    return try {
        val response = deferred.await()
        if (response.isSuccessful) {
            // A successful response with a null body throws at the !!, and the catch below turns
            // that into Result.Exception.
            Result.Ok(response.body()!!, response)
        } else {
            Result.Error(HttpException(response), response)
        }
    } catch (e: Exception) {
        Result.Exception(e)
    }
}

suspend fun <T, E> Result<out T>.flatMap(function: suspend (T) -> Result<E>): Result<E> {
    return when (this) {
        is Result.Error -> Result.Error(exception, response)
        is Result.Exception -> Result.Exception(exception)
        is Result.Ok -> function.invoke(value)
    }
}

suspend fun <T, E> Result<out T>.mapSuccess(function: (T) -> E): Result<E> {
    return when (this) {
        is Result.Error -> Result.Error(exception, response)
        is Result.Exception -> Result.Exception(exception)
        is Result.Ok -> Result.Ok(function.invoke(value), response)
    }
}

fun <IN> Result<List<IN>>.doIterable(block: (IN) -> Unit): Result<List<IN>> {
    if (this is Result.Ok) {
        value.forEach(block)
    }
    return this
}

fun <IN, OUT> Result<List<IN>>.mapIterable(block: (IN) -> OUT): Result<List<OUT>> {
    return when (this) {
        is Result.Ok -> {
            Result.Ok(value.map(block), response)
        }
        is Result.Error -> {
            Result.Error(exception, response)
        }
        is Result.Exception -> {
            Result.Exception(exception)
        }
    }
}

fun <T> Result<T>.doOnSuccess(block: (T) -> Unit): Result<T> {
    if (this is Result.Ok) {
        block(value)
    }
    return this
}

fun <T, E> Result<T>.doOnEach(block: (T) -> E): Result<E> {
    return when (this) {
        is Result.Ok -> {
            Result.Ok(block(value), response)
        }
        is Result.Error -> {
            Result.Error(exception, response)
        }
        is Result.Exception -> {
            Result.Exception(exception)
        }
    }
}

fun <T> Result<T>.getOrNull(): T? =
    (this as? Result.Ok)?.value

fun <T> Result<T>.getOrThrow(e: Throwable? = null): T =
    when (this) {
        is Result.Error -> {
            // A supplied e is thrown in place of the stored exception, and with no argument the
            // stored one is thrown.
            throw e ?: exception
        }
        is Result.Exception -> {
            throw e ?: exception
        }
        is Result.Ok<T> -> {
            value
        }
    }

/**
 * getOrNull gives null for Error and Exception, so both fall back to default, as does an Ok whose
 * value is null.
 */
fun <T : Any> Result<T>.getOrDefault(default: T): T =
    getOrNull() ?: default
