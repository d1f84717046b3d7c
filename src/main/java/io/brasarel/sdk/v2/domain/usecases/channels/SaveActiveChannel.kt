package io.brasarel.sdk.v2.domain.usecases.channels

import io.brasarel.sdk.Brasarel

class SaveActiveChannel {

    operator fun invoke(channelId: Long) {
        // Stores the id globally on Brasarel, not per instance.
        Brasarel.setActiveChannel(channelId)
    }
}
