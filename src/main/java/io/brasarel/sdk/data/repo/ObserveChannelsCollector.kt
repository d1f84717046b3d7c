/*
 * Converts each emitted list of channel rows into a list of Channel entities, element by element
 * in the same order, and emits it downstream.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.db.tables.channels.ChannelTable
import io.brasarel.sdk.data.entity.Channel
import io.brasarel.sdk.data.repo.mappers.channels.fromDB
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveChannelsCollector(private val downstream: FlowCollector<List<Channel>>) : FlowCollector<List<ChannelTable>> {
    override suspend fun emit(value: List<ChannelTable>) {
        downstream.emit(value.map { Channel.fromDB(it) })
    }
}
