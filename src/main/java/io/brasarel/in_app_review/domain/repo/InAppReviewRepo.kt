/*
 * Contract for asking whether to show the review prompt and for recording the user's response.
 */
package io.brasarel.in_app_review.domain.repo

interface InAppReviewRepo {
    fun isInAppReviewAvailable(): Boolean
    fun setInAppReviewShown()
    fun setDontShowInAppReview()
    fun setRemindMeAboutInAppReview()
}
