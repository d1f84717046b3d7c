/*
 * HttpError with a fixed "server error" message and the given status.
 */
package io.brasarel.sdk.net.errors

class ApiServerError(code: Int): HttpError(code, "server error") {

}
