/*
 * Suspending use case that turns off the review prompt for good through the repository.
 */
package io.brasarel.in_app_review.domain.usecase

import io.brasarel.in_app_review.domain.repo.InAppReviewRepo

class SetDontTouchInAppReview(private val repo: InAppReviewRepo) {
    suspend operator fun invoke() = repo.setDontShowInAppReview()
}
