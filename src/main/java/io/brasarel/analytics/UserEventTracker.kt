/*
 * Sink for analytics events, taking the name and payload a UserEvent provides.
 */
package io.brasarel.analytics

import android.os.Bundle

interface UserEventTracker {

    fun track(name: String, bundle: Bundle)
}
