/*
 * Exception that carries the HTTP code details and the raw response body.
 */
package io.brasarel.sdk

class HttpFailure(val code: HttpCode, val response: String): Exception("Http failure code:${code.code}; reason:${code.title}; descripttion:${code.description}")
