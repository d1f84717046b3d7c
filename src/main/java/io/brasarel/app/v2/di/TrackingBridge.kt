/*
 * Forwards each UserEventTracker call to Analytics, wrapping the name and Bundle in a
 * TrackingBridgeEvent.
 */
package io.brasarel.app.v2.di

import android.os.Bundle
import io.brasarel.analytics.UserEventTracker
import io.brasarel.app.analytic.Analytics

class TrackingBridge : UserEventTracker {
    override fun track(name: String, args: Bundle) {
        Analytics.trackEvent(TrackingBridgeEvent(name, args))
    }
}
