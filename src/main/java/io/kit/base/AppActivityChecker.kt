package io.kit.base

import android.app.Activity

import io.kit.base.android.BaseActivityLifecycleCallbacks

/**
 * Reports true when the first activity of the app starts and false when the last one stops.
 * Start/stop are counted, so moving between the app's own activities reports nothing.
 */
class AppActivityChecker(
    private val onForegroundChanged: (isForeground: Boolean) -> Unit
) : BaseActivityLifecycleCallbacks() {

    private var started = 0

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) onForegroundChanged(true)
    }

    override fun onActivityStopped(activity: Activity) {
        if (started == 0) return
        if (--started == 0) onForegroundChanged(false)
    }
}
