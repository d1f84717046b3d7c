/*
 * Wraps a flow of nullable channel rows so each collector receives Channel entities, by collecting
 * upstream through the mapping collector.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.db.tables.channels.ChannelTable
import io.brasarel.sdk.data.entity.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveActiveChannelFlow(private val upstream: Flow<ChannelTable?>) : Flow<Channel?> {
    override suspend fun collect(collector: FlowCollector<Channel?>) {
        upstream.collect(
            ObserveActiveChannelCollector(collector)
        )
    }
}
