/*
 * Error pairing a message and cause with a display string resource.
 */
package io.brasarel.sdk

import androidx.annotation.StringRes

@Deprecated("")
open class CoreError(
    message: String,
    @StringRes val description: Int,
    val origin: Throwable? = null,
) : Throwable(message, origin)
