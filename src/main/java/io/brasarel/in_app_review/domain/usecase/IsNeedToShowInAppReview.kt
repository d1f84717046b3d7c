/*
 * Suspending use case that returns the repository's availability check unchanged; the repository
 * call itself does not suspend.
 */
package io.brasarel.in_app_review.domain.usecase

import io.brasarel.in_app_review.domain.repo.InAppReviewRepo

class IsNeedToShowInAppReview(private val repo: InAppReviewRepo) {
    suspend operator fun invoke(): Boolean = repo.isInAppReviewAvailable()
}
