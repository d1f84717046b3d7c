/*
 * Use case with no input (Unit params) that returns the channel list exactly as the channels
 * repository gives it, with no filtering or mapping.
 */
package io.brasarel.sdk.v2.domain.usecases.channels

import io.brasarel.sdk.v2.domain.entities.ChannelEntity
import io.brasarel.sdk.v2.domain.repos.ChannelsRepository
import io.brasarel.sdk.v2.domain.usecases.UseCase

class GetChannels(
    private val repo: ChannelsRepository
) : UseCase<List<ChannelEntity>, Unit>() {

    override suspend operator fun invoke(params: Unit): List<ChannelEntity> {
        return repo.getChannels()
    }
}
