/*
 * Error that carries an HTTP status code alongside its message.
 */
package io.brasarel.sdk.net.errors

open class HttpError(code: Int, message: String): Error(message) {
    val code: Int = code
}
