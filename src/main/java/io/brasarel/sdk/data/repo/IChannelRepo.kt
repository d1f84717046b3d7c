/*
 * Declares channel access: suspend reads of all channels, one channel by id or the active channel,
 * plus Flow variants for observing the list and the active channel.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.entity.Channel
import kotlinx.coroutines.flow.Flow

interface IChannelRepo {

    fun observeChannels(): Flow<List<Channel>>

    suspend fun getActiveChannel(): Channel?

    fun observeActiveChannel(): Flow<Channel?>

    suspend fun getChannels(): List<Channel>

    suspend fun getChannel(id: Long): Channel?
}
