/*
 * Suspending use case that records the prompt as shown; the implementation sets the same flag as
 * declining.
 */
package io.brasarel.in_app_review.domain.usecase

import io.brasarel.in_app_review.domain.repo.InAppReviewRepo

class SetInAppReviewShown(private val repo: InAppReviewRepo) {
    suspend operator fun invoke() = repo.setInAppReviewShown()
}
