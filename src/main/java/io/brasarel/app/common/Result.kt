/*
 * Holds an operation's state: Success with data, Failure with its exception, or Loading with
 * neither.
 */
package io.brasarel.app.common

sealed class Result<T>(protected val data: T?, protected val error: Throwable?) {

    class Success<T>(data: T) : Result<T>(data, null) {
        fun data() = data!!
    }

    class Failure<T>(error: Throwable) : Result<T>(null, error) {
        fun error() = error
    }

    class Loading<T> : Result<T>(null, null)

}
