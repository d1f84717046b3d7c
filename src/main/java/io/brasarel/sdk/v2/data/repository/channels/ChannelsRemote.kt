package io.brasarel.sdk.v2.data.repository.channels

import io.brasarel.sdk.v2.data.api.channels.ChannelsApi
import io.brasarel.sdk.v2.data.util.toChannelEntity

/**
 * Klass, который отвечает за получение данных по канальной газете
 * */
class ChannelsRemote (
    private val api: ChannelsApi
) {

    /**
     * Each channel the API returns is mapped in order; an empty response yields an empty list, and
     * API errors propagate to the caller.
     */
    suspend fun getChannels() = api.getChannels().map { it.toChannelEntity() }
}
