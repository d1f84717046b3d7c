/*
 * Builds the attribution tracker; it always returns the no-op implementation.
 */
package io.brasarel.adjust

import android.app.Application

object AdjustFactory {

    fun create(app: Application, token: String, sandbox: Boolean): AdjustTracker {
            return EmptyAdjustTrackerImpl(app, token, sandbox)
    }
}
