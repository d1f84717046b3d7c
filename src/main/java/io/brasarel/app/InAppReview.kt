/*
 * Supplies in-app review settings from build config fields through Configuration.InAppReview.
 */
package io.brasarel.app

import io.brasarel.config.Configuration

object InAppReview: Configuration.InAppReview {
    override val isEnabled: Boolean = BuildConfig.IAR_ENAMBLED
    override val x_sessions: Int = BuildConfig.IAR_X_SESSIONS.toInt()
}
