/*
 * Serves the channels repository contract by forwarding to ChannelsRemote, with no caching.
 */
package io.brasarel.sdk.v2.data.repository.channels

import io.brasarel.sdk.v2.domain.repos.ChannelsRepository

/**
 * Работа с канальной газетой
 * */
class ChannelsRepositoryImpl(
    private val remote: ChannelsRemote
) : ChannelsRepository {

    override suspend fun getChannels() = remote.getChannels()
}
