/*
 * Error with a fixed "Unknown error" message and a status code, and it is not an HttpError.
 */
package io.brasarel.sdk.net.errors

class UnknownApiError(code: Int): Error("Unknown error") {
    val code: Int = code
}
