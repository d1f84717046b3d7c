/*
 * Lets the channel adapter bind any row type and attach or clear its tap callback.
 */
package io.brasarel.app.ui.start.channels.adapter

import io.brasarel.sdk.data.entity.Channel

interface IChannelVH {

    fun bind(item: Channel)

    var bridge: ((Int) -> Unit)?
}
