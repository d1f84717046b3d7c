/*
 * Maps each chat kind to a drawable resource id; Online and Offline share the same icon.
 */
package io.brasarel.chat_ui.data

import io.brasarel.chat_ui.R

enum class IconChat(val resId: Int) {
    Online(R.drawable.ic_chat_icon_none),
    Offline(R.drawable.ic_chat_icon_none),
    PrivateGroup(R.drawable.ic_chat_icon_private),
    PublicGroup(R.drawable.ic_chat_icon_group),
    PublicChannel(R.drawable.ic_chat_icon_public),
}
