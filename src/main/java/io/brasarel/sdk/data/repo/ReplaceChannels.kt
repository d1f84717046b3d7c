/*
 * Replaces the stored channels with the given list by clearing them before saving.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.db.tables.channels.ChannelTable

internal suspend fun ContentRepository.replaceChannels(response: List<ChannelTable>) {
    db.channelDao().clear()
    db.channelDao().saveChannels(response)
}
