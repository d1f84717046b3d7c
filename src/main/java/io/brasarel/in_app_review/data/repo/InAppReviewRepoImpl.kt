/*
 * Decides from configuration and stored counters whether to offer an in-app review, and records
 * the user's answer in PrefsCache. The checks run in order, and the first one that fails returns
 * false.
 */
package io.brasarel.in_app_review.data.repo

import io.brasarel.config.Configuration
import io.brasarel.in_app_review.data.storage.PrefsCache
import io.brasarel.in_app_review.domain.repo.InAppReviewRepo

class InAppReviewRepoImpl(
    private val cache: PrefsCache,
    private val config: Configuration
) : InAppReviewRepo {

    override fun isInAppReviewAvailable(): Boolean {
        if (!config.inAppReview.isEnabled) {
            return false
        }

        if (cache.dontShowInAppReview) {
            return false
        }

        if (cache.dontShowInAppReview) {
            return false
        }

        // No prompt is offered until the launch count reaches x_sessions.
        if (cache.launchCount < config.inAppReview.x_sessions) {
            return false
        }

        // After "remind me later", wait another x_sessions launches before asking again
        if (cache.remindMeLaterActive) {
            // Example: x_sessions is 5 and the reminder was set at launch 7; launch 11 gives 4, so
            // false, and launch 12 gives 5, so true.
            return cache.launchCount - cache.lastInAppReviewSession >= config.inAppReview.x_sessions
        }

        return true
    }

    override fun setInAppReviewShown() {
        // This sets the same stop flag as declining, so the prompt is not offered again.
        cache.dontShowInAppReview = true
    }

    override fun setDontShowInAppReview() {
        cache.dontShowInAppReview = true
    }

    override fun setRemindMeAboutInAppReview() {
        cache.remindMeLaterActive = true
        cache.lastInAppReviewSession = cache.launchCount
    }
}
