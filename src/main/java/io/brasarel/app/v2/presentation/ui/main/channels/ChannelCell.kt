/*
 * Builds a list cell delegate that shows a channel's title and passes the tapped channel to the
 * given callback.
 */
package io.brasarel.app.v2.presentation.ui.main.channels

import com.evtaza.cycler.CellDelegate

import io.brasarel.app.R
import io.brasarel.sdk.data.entity.Channel

import kotlinx.android.synthetic.main.item_channel.*

fun channelCell(onClick: (channel: Channel) -> Unit): CellDelegate<Channel> =
    CellDelegate<Channel>(R.layout.item_channel).apply {
        conforms { it is Channel }
        bind { channel ->
            channelNameTv.text = channel?.title
        }
        // A null channel on press is skipped, so onClick only ever gets a non-null Channel.
        onPress { _, channel ->
            channel?.let(onClick)
        }
    }
