/*
 * Shows a debug item in a message row by printing the whole item through pretty into the row's
 * text view.
 */
package io.brasarel.messaging.ui.adapter.vh

import android.view.ViewGroup
import io.brasarel.messaging.ui.adapter.MessageVH
import io.brasarel.messaging.ui.databinding.MsgItemDebugBinding
import io.brasarel.messaging.ui.li
import io.brasarel.messaging.ui.models.Item
import io.brasarel.sdk.pretty

class DebugMessageVH(parent: ViewGroup) :
    MessageVH<Item.Debug, MsgItemDebugBinding>(MsgItemDebugBinding.inflate(parent.li, parent, false)) {
    override fun bind(item: Item.Debug) {
        binding.msgText.text = pretty(item)
    }
}
