/*
 * Maps each nullable channel row from upstream to a Channel entity and passes it downstream,
 * forwarding null unchanged.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.db.tables.channels.ChannelTable
import io.brasarel.sdk.data.entity.Channel
import io.brasarel.sdk.data.repo.mappers.channels.fromDB
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveActiveChannelCollector(private val downstream: FlowCollector<Channel?>) :
    FlowCollector<ChannelTable?> {
    override suspend fun emit(value: ChannelTable?) {
        downstream.emit(value?.let { Channel.fromDB(it) })
    }
}
