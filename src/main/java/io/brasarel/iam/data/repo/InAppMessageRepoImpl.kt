/*
 * Fetches the next incomplete message from the API, maps it to the domain model and remembers it
 * by id so later lookups need no network call.
 */
package io.brasarel.iam.data.repo

import io.brasarel.iam.data.api.InAppMessageApi
import io.brasarel.iam.data.mapper.toModel
import io.brasarel.iam.domain.model.InAppMessage
import io.brasarel.iam.domain.repo.InAppMessageRepo

class InAppMessageRepoImpl(
    private val api: InAppMessageApi
) : InAppMessageRepo {

    private val cache = mutableMapOf<Long, InAppMessage>()

    /**
     * Throws if the API returns null or if mapping fails; the exception reaches the caller.
     */
    override suspend fun getInAppMessage(): InAppMessage =
        api.getIncompleteInAppMessage()!!
            .toModel()
            .also { cache[it.id] = it }


    override fun getInAppMessageById(id: Long): InAppMessage? = cache[id]

    override suspend fun setInAppMessageCompleted(id: Long) {
        // Failures are swallowed, so callers cannot tell whether completion was recorded.
        runCatching { api.setImAppMessageComplete(id) }
    }

}
