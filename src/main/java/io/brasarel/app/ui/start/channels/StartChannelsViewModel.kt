/*
 * Exposes the injected repository's channel stream and makes a chosen channel active by its id.
 * Because channels reads repo during construction, Koin resolves repo at that point.
 */
package io.brasarel.app.ui.start.channels

import io.brasarel.app.common.AppViewModel
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.entity.Channel
import io.brasarel.sdk.data.repo.ContentRepository
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class StartChannelsViewModel : AppViewModel() {

    val repo: ContentRepository by inject()

    val channels: Flow<List<Channel>> = repo.observeChannels()

    fun selectChannel(channel: Channel) {
        Brasarel.setActiveChannel(channel.id)
    }
}
