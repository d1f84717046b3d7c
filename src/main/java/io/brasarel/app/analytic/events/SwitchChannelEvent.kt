/*
 * Analytics event for choosing a channel, sending the channel id as a string and the channel's
 * title.
 */
package io.brasarel.app.analytic.events

import android.os.Bundle
import io.brasarel.app.analytic.core.Event
import io.brasarel.sdk.data.entity.Channel

class SwitchChannelEvent(
    val channel: Channel
) : Event(event = "channel_selected") {

    override fun buildParams(): Bundle = Bundle().also {

        it.putString("channel_id", channel.id.toString())
        it.putString("channel_name", channel.title)

    }

}
