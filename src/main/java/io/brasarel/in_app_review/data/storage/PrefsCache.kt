/*
 * Exposes review-prompt state as properties stored in SharedPreferences through delegates, plus
 * the launch count read from PrefsManager.
 */
package io.brasarel.in_app_review.data.storage

import android.content.SharedPreferences
import io.brasarel.base.prefs.BoolPreference
import io.brasarel.base.prefs.IntPreference
import io.brasarel.base.prefs.Prefs
import io.brasarel.base.prefs.PrefsManager

class PrefsCache(private val manager: PrefsManager) : Prefs {

    /**
     * checkNotNull throws IllegalStateException during construction if the manager has no
     * preferences.
     */
    override val prefs: SharedPreferences = checkNotNull(manager.prefs)

    val launchCount: Int
        get() = manager.launchCount

    var remindMeLaterActive: Boolean by BoolPreference("iar.remind-me-later", false)
    /**
     * Holds -1 until a reminder stores the current launch count.
     */
    var lastInAppReviewSession: Int by IntPreference("iar.last-iar-session", -1)
    var dontShowInAppReview: Boolean by BoolPreference("iar.don't-show-in-app-review", false)
}
