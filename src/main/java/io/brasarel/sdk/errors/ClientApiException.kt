/*
 * Base IOException for client-side API errors, taking an optional message.
 */
package io.brasarel.sdk.errors

import java.io.IOException

abstract class ClientApiException(message: String = "") : IOException(message)
