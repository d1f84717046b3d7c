package io.brasarel.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Starts outside intents from the given activity.
 */
class IntentComposer(
    val activity: Activity,
) {
    /**
     * Opens the uri in the app the system picks for it, usually the browser.
     */
    fun openBrowser(uri: Uri) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
