/*
 * Base exception carrying the HTTP status code and reason phrase.
 */
package io.brasarel.sdk.net.util

open class HttpError constructor(
        val httpCode: Int,
        val httpReason: String
) : Exception()
