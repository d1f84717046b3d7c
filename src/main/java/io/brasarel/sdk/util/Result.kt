package io.brasarel.sdk.util

import retrofit2.HttpException
import retrofit2.Response

/**
 * Outcome of a Retrofit call: Ok with the body, Error for a non-2xx response, Exception for any
 * other failure.
 */
sealed class Result<out T> {

    class Ok<out T>(val value: T, override val response: Response<*>) : Result<T>(), ResponseResult

    class Error(val exception: HttpException, override val response: Response<*>) : Result<Nothing>(), ResponseResult

    /**
     * Inside Result this name shadows kotlin.Exception, so qualify it wherever both are meant.
     */
    class Exception(val exception: Throwable) : Result<Nothing>()
}
