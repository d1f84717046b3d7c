/*
 * Builds a list cell delegate showing a channel's title and, when the channel has an image, a
 * square icon loaded from its URL; tapping a non-null channel passes it to the callback.
 */
package io.brasarel.app.v2.presentation.ui.main.channels

import androidx.core.view.isVisible

import com.evtaza.cycler.CellDelegate

import io.brasarel.app.R
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.app.v2.utils.loadImage
import io.brasarel.sdk.data.entity.Channel

import kotlinx.android.synthetic.main.item_channel_with_image.*

fun channelWithImageCell(onClick: (channel: Channel) -> Unit): CellDelegate<Channel> =
    CellDelegate<Channel>(R.layout.item_channel_with_image).apply {
        conforms { it is Channel }
        bind { channel ->
            channelName.text = channel?.title
            // Sets the icon to a 1:1 ratio on every bind, whether or not an image is shown.
            channelIcon.dimensionRatio(1, 1)
            when (channel?.image) {
                null -> {
                    // Clears any picture left from an earlier bind of this cell before hiding the
                    // icon.
                    channelIcon.setImageDrawable(null)
                    channelIcon.isVisible = false
                }
                else -> {
                    channelIcon.loadImage {
                        url = channel.image?.url
                    }
                    channelIcon.isVisible = true
                }
            }
        }
        onPress { _, channel ->
            channel?.let(onClick)
        }
    }
