/*
 * Declares one suspending query returning the list of channel entities.
 */
package io.brasarel.sdk.v2.domain.repos

import io.brasarel.sdk.v2.domain.entities.ChannelEntity

interface ChannelsRepository {

    suspend fun getChannels(): List<ChannelEntity>

}
