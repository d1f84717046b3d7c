/*
 * Open base for auth errors that passes message, string resource and cause unchanged to CoreError.
 */
package io.brasarel.sdk

import androidx.annotation.StringRes

@Deprecated("")
internal open class AuthError(
    message: String,
    @StringRes resId: Int,
    cause: Throwable?
) :
    CoreError(message, resId, cause)
