/*
 * Holds the activity and screen name for a screen-view report.
 */
package io.brasarel.app.analytic.screens

import android.app.Activity

class ScreenView(
    val activity: Activity,
    val screenName: String,
    val screenClassOverride: String?
)
