/*
 * Tracker implementation that accepts the factory's arguments and discards every event.
 */
package io.brasarel.adjust

import android.app.Application

class EmptyAdjustTrackerImpl(app: Application, token: String, sandbox: Boolean) : AdjustTracker {
    override fun track(event: AdjustTracker.Event) {
        // no-op
    }
}
