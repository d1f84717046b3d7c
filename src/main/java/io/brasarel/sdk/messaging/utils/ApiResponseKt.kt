/*
 * Adds chaining helpers to ApiResponse that run a block for one variant and return the same
 * response, or that build a new Success from mapped data.
 */
package io.brasarel.sdk.messaging.utils

/**
 * Runs the block only for Success, and a Failure passes through untouched.
 */
internal inline fun <T> ApiResponse<T>.doOnSuccess(block: (value: T) -> Unit): ApiResponse<T> {
    if (this is ApiResponse.Success)
        block(this.data())
    return this
}

/**
 * Mirrors doOnSuccess for Failure, and the block receives the stored Throwable.
 */
internal inline fun <T> ApiResponse<T>.doOnError(block: (throwable: Throwable) -> Unit): ApiResponse<T> {
    if (this is ApiResponse.Failure)
        block(this.error())
    return this
}

internal inline fun <T> ApiResponse<T>.mapError(mapper: (value: Throwable) -> Throwable): ApiResponse<T> {
    return when (this) {
        is ApiResponse.Success -> ApiResponse.success(data())
        is ApiResponse.Failure -> throw IllegalStateException(mapper(error()).toString())
    }
}

internal inline fun <T, E> ApiResponse<T>.mapSuccess(mapper: (data: T) -> E): ApiResponse<E> {
    return when (this) {
        is ApiResponse.Failure -> throw IllegalStateException(error().toString())
        is ApiResponse.Success -> ApiResponse.success(mapper(data()))
    }
}
