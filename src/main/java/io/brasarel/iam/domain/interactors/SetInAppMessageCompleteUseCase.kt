/*
 * Marks a message complete through the repository; InAppMessageRepoImpl ignores any error from the
 * API.
 */
package io.brasarel.iam.domain.interactors

import io.brasarel.iam.domain.repo.InAppMessageRepo

class SetInAppMessageCompleteUseCase(
    private val repo: InAppMessageRepo
) {

    suspend operator fun invoke(id: Long) =
        repo.setInAppMessageCompleted(id)

}
