/*
 * Logs elapsed milliseconds since the previous log call and since start.
 */
package io.brasarel.sdk.messaging.actions

import android.util.Log

internal class TimeTracker(private val tag: String) {
    private var start = 0L
    private var previous = 0L

    fun log(message: String) {
        val now = System.currentTimeMillis()
        val delta = now-previous
        val total = System.currentTimeMillis()-start
        previous = now
        Log.d(tag, "executed in ${delta}ms, total ${total}ms : $message")
    }

    /**
     * Until start runs, both fields are 0, so log would report times measured from the epoch.
     */
    fun start() {
        start = System.currentTimeMillis()
        previous = System.currentTimeMillis()
    }
}
