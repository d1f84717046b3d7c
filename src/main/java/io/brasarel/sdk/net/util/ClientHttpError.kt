/*
 * HttpError that adds the server's error code and message; httpError builds it for 4xx responses.
 */
package io.brasarel.sdk.net.util

class ClientHttpError constructor(
        httpCode: Int,
        httpReason: String,
        val serverErrorCode: String,
        val serverErrorMessage: String
) : HttpError(
        httpCode = httpCode,
        httpReason = httpReason
)
