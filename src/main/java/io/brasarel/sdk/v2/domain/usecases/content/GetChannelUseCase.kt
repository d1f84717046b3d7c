/*
 * Fetches one channel by id, passing the Params flag straight to the repository; the result is
 * nullable, so callers must handle a missing channel.
 */
package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.v2.domain.entities.ChannelEntityV2
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.UseCase

class GetChannelUseCase(
    private val repo: ContentRepository
) : UseCase<ChannelEntityV2?, GetChannelUseCase.Params>() {

    override suspend fun invoke(params: Params): ChannelEntityV2? {
        return repo.getChannel(params.chanelId, params.forseLoad)
    }

    class Params(val chanelId: Long, val forseLoad: Boolean)
}
