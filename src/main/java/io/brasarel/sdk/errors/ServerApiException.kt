/*
 * Open IOException base for server-side errors, taking an optional message.
 */
package io.brasarel.sdk.errors

import java.io.IOException

open class ServerApiException(message: String = "") :  IOException(message)
