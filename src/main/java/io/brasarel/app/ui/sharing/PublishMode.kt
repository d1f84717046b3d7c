/*
 * Selects what the publish flow covers: either one channel by id or all channels. Each mode can
 * include chats and can carry an optional preselected destination.
 */
package io.brasarel.app.ui.sharing

import io.brasarel.sdk.model.sharing.Destination

sealed class PublishMode(val destination: Destination? = null) {
    class SingleChannel(
        val channel: Long,
        val includeChats: Boolean = false,
        destination: Destination? = null,
    ) : PublishMode(destination)

    class AllChannels(
        val includeChats: Boolean = false,
        destination: Destination? = null,
    ) : PublishMode(destination)

}
