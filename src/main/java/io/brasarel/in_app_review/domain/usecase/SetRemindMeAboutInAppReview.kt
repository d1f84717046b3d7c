/*
 * Suspending use case that postpones the prompt and stores the current launch count as the point
 * to count from.
 */
package io.brasarel.in_app_review.domain.usecase

import io.brasarel.in_app_review.domain.repo.InAppReviewRepo

class SetRemindMeAboutInAppReview(private val repo: InAppReviewRepo) {
    suspend operator fun invoke() = repo.setRemindMeAboutInAppReview()
}
