/*
 * Tracks whether any activity is started by counting start and stop lifecycle callbacks, and
 * measures how long the app stayed in background before returning. init must be called with the
 * Application to register the callbacks; until then the counters never move. Callers poll
 * isNeedReloadContent, which is true after more than three minutes away, then call resetTimeInBg
 * once content is reloaded.
 */
package io.brasarel.app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.kit.base.LOG
import kotlin.properties.Delegates

object ForegroundWatcher {

    internal var timeInBg = 0L
    /**
     * Stays at Long.MAX_VALUE until the first background entry, so the first start gives a large
     * negative timeInBg and never triggers a reload.
     */
    internal var enterBgTime = Long.MAX_VALUE

    fun init(app: Application) {
        app.registerActivityLifecycleCallbacks(callback)
    }

    /**
     * Return true if out app in bg > 3 min
     */
    fun isNeedReloadContent() = timeInBg > 3 * 60 * 1000

    /**
     * Reset bg time  after reload content
     */
    fun resetTimeInBg() {
        timeInBg = 0L
    }

    private val callback = object : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        // Started minus stopped activities; each change recomputes resumed, whose observer acts
        // only on a real true/false transition.
        private var resumedCount by Delegates.observable(0) { _, _, new ->
            resumed = new > 0
        }

        private var resumed by Delegates.observable(false) { _, old, new ->
            if (old != new) {
                if (!new) {
                    enterBgTime = System.currentTimeMillis()
                    timeInBg = 0L
                }
                if (new) {
                    timeInBg = System.currentTimeMillis() - enterBgTime
                }
            }
            if (old != new) {
                checkForegroundState()
            }
        }

        override fun onActivityStarted(activity: Activity) {
            resumedCount++
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
            resumedCount--
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        fun checkForegroundState() {
            LOG.d("ForegroundWatcher", "App is in ${if (resumed) "Foreground,  bg time = $timeInBg ms" else "Background"}")
        }

    }

}
