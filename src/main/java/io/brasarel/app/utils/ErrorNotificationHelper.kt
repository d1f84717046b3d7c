/*
 * Shows a long Snackbar on a given view, choosing the message text from the type of the thrown
 * error.
 */
package io.brasarel.app.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar
import io.brasarel.app.R
import io.brasarel.sdk.net.util.ClientHttpError
import io.brasarel.sdk.net.util.ServerHttpError
import java.io.IOException

object ErrorNotificationHelper {
    /**
     * IOException maps to a no-internet message and ServerHttpError to a server message; every
     * ClientHttpError code, like any other error, maps to the unknown-error text.
     */
    fun snack(root: View, error: Throwable) {
        Snackbar.make(
            root,
            when (error) {
                is IOException -> R.string.error_no_internet
                is ServerHttpError -> R.string.error_server_error
                is ClientHttpError -> when (error.serverErrorCode) {
                    else -> R.string.error_unknown_error
                }
                else -> R.string.error_unknown_error
            },
            Snackbar.LENGTH_LONG
        ).show()
    }
}
