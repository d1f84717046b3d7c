/*
 * Shared constants for the dashboard hint: a string key and a delay.
 */
package io.brasarel.app

object Consts {
    const val HINT_DASHBOARD_KEY = "key_hint_dashboard"
    const val HINT_DASHBOARD_DELAY = 1_000
}
