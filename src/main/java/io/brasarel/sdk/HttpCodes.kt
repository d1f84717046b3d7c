package io.brasarel.sdk

/**
 * Standard HTTP status codes with their reason phrases; unknown codes get a generic entry.
 */
object HttpCodes {

    private val codes = listOf(
        HttpCode(300, "Multiple Choices", "The request has more than one possible response."),
        HttpCode(301, "Moved Permanently", "The resource has moved permanently to a new URL."),
        HttpCode(302, "Found", "The resource is temporarily at a different URL."),
        HttpCode(303, "See Other", "The response is found at another URL with a GET request."),
        HttpCode(304, "Not Modified", "The resource has not been modified."),
        HttpCode(307, "Temporary Redirect", "The resource is temporarily at a different URL; repeat the same method."),
        HttpCode(308, "Permanent Redirect", "The resource has moved permanently; repeat the same method."),
        HttpCode(400, "Bad Request", "The server could not understand the request."),
        HttpCode(401, "Unauthorized", "Authentication is required."),
        HttpCode(403, "Forbidden", "Access to the resource is denied."),
        HttpCode(404, "Not Found", "The resource was not found."),
        HttpCode(405, "Method Not Allowed", "The request method is not supported for the resource."),
        HttpCode(408, "Request Timeout", "The server timed out waiting for the request."),
        HttpCode(409, "Conflict", "The request conflicts with the current state of the resource."),
        HttpCode(410, "Gone", "The resource is no longer available."),
        HttpCode(413, "Payload Too Large", "The request body is larger than the server accepts."),
        HttpCode(415, "Unsupported Media Type", "The media type of the request is not supported."),
        HttpCode(422, "Unprocessable Entity", "The request was well formed but could not be processed."),
        HttpCode(429, "Too Many Requests", "Too many requests were sent in a given time."),
        HttpCode(500, "Internal Server Error", "The server encountered an unexpected condition."),
        HttpCode(501, "Not Implemented", "The server does not support the requested function."),
        HttpCode(502, "Bad Gateway", "The upstream server returned an invalid response."),
        HttpCode(503, "Service Unavailable", "The server is not ready to handle the request."),
        HttpCode(504, "Gateway Timeout", "The upstream server did not respond in time.")
    ).associateBy { it.code }

    fun get(code: Int): HttpCode = codes[code] ?: HttpCode(code, "HTTP $code", "Unknown status code.")
}
