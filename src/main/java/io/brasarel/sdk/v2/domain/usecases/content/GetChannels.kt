/*
 * Returns all channels; forceLoad defaults to false, and the two fixed true flags match
 * ContentSync's call.
 */
package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.v2.domain.entities.ChannelEntityV2
import io.brasarel.sdk.v2.domain.repos.ContentRepository

class GetChannels(
    private val repo : ContentRepository
) {
    suspend operator fun invoke(
        forceLoad: Boolean = false
    ): List<ChannelEntityV2> {
        return repo.getChannels(forceLoad, true, true)
    }
}
