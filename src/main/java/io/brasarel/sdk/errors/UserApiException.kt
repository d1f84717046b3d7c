/*
 * IOException with a string error code, whose message property returns the constructor value.
 */
package io.brasarel.sdk.errors

import java.io.IOException

class UserApiException(val code: String, override val message: String) : IOException()
