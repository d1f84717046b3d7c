package io.brasarel.chat_ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import io.brasarel.chat_ui.databinding.ViewChatHeaderBinding

/**
 * Chat toolbar header: avatar, title, subtitle and a notifications icon, inflated from
 * view_chat_header into this view.
 */
class ChatHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: ViewChatHeaderBinding

    init {
        orientation = HORIZONTAL
        binding = ViewChatHeaderBinding.inflate(LayoutInflater.from(context), this)
    }
}
