/*
 * Looks up a message the repository has already fetched and kept in memory, returning null for ids
 * it never saw.
 */
package io.brasarel.iam.domain.interactors

import io.brasarel.iam.domain.model.InAppMessage
import io.brasarel.iam.domain.repo.InAppMessageRepo

class GetInAppMessageByIdUseCase(
    private val repo: InAppMessageRepo
) {

    operator fun invoke(id: Long): InAppMessage? =
        repo.getInAppMessageById(id)

}
