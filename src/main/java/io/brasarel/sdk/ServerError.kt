/*
 * Error reporting that the server is unavailable, with a string resource.
 */
package io.brasarel.sdk

@Deprecated("")
class ServerError: CoreError("Server is unavailable", R.string.error_server_error)
