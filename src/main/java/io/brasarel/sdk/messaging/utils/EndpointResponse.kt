/*
 * Wraps an endpoint result as either a success holding data or a failure holding a throwable,
 * built through the companion factories. data() and error() return the value each constructor
 * required to be non-null.
 */
package io.brasarel.sdk.messaging.utils

sealed class EndpointResponse<Output : Any>(protected val data: Output? = null, protected val error: Throwable? = null) {
    companion object {
        fun <Output : Any> success(data: Output) = Success(data)

        fun <Output : Any> failure(error: Throwable) = Failure<Output>(error)
    }

    class Success<Output : Any>(data: Output) : EndpointResponse<Output>(data) {
        fun data() = data!!
    }

    class Failure<Output : Any>(error: Throwable) : EndpointResponse<Output>(error = error) {
        fun error() = error!!
    }
}
