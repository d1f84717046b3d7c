/*
 * HttpError built from a ClientError, where type() returns that error's code.
 */
package io.brasarel.sdk.net.errors

class ApiClientError(code: Int, error: ClientError): HttpError(code, error.message) {
    val error: ClientError = error
    fun type(): String = this.error.code
}
