/*
 * Fetches the next message through the repository and wraps any thrown exception, such as one from
 * a null API response, in a failed Result.
 */
package io.brasarel.iam.domain.interactors

import io.brasarel.iam.domain.model.InAppMessage
import io.brasarel.iam.domain.repo.InAppMessageRepo

class GetInAppMessageUseCase(
    private val repo: InAppMessageRepo,
) {

    suspend operator fun invoke(): Result<InAppMessage> =
        runCatching { repo.getInAppMessage() }

}
