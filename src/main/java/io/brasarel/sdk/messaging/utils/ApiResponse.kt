/*
 * Wraps either a result value or a Throwable, and both are built through the companion factories.
 */
package io.brasarel.sdk.messaging.utils

/**
 * The private constructor keeps Success and Failure the only subclasses.
 */
internal sealed class ApiResponse<T> private constructor(
    protected val data: T?,
    protected val error: Throwable?
) {
    internal class Success<T>(data: T) : ApiResponse<T>(data, null) {
        fun data(): T = data!!
    }

    internal class Failure<T>(error: Throwable) : ApiResponse<T>(null, error) {
        fun error() = error!!
    }

    companion object {
        fun <T> success(data: T) = Success(data)

        fun <T> failure(error: Throwable): Failure<T> = Failure(error)
    }
}
