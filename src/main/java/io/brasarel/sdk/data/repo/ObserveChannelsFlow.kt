/*
 * Exposes a flow of channel row lists as Channel lists; each collect call starts a new collection
 * of upstream through the mapping collector.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.db.tables.channels.ChannelTable
import io.brasarel.sdk.data.entity.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveChannelsFlow(private val upstream: Flow<List<ChannelTable>>) : Flow<List<Channel>> {
    override suspend fun collect(collector: FlowCollector<List<Channel>>) {
        upstream.collect(
            ObserveChannelsCollector(collector)
        )
    }
}
