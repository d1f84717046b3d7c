package io.brasarel.chat_ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import io.brasarel.chat_ui.databinding.ViewScrollButtonBinding

/**
 * Scroll-to-bottom button with an unread counter, inflated from view_scroll_button into this view.
 */
class FabUnreadMessages @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ViewScrollButtonBinding = ViewScrollButtonBinding.inflate(LayoutInflater.from(context), this)
}
