/*
 * HttpError subtype with no extra fields; httpError returns it for 5xx codes.
 */
package io.brasarel.sdk.net.util

class ServerHttpError constructor(
        httpCode: Int,
        httpReason: String
) : HttpError(httpCode, httpReason)
