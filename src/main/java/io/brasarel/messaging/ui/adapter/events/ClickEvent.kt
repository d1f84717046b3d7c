/*
 * Sealed set of user actions that row holders send through their click callback. A long click
 * carries the pressed view, the message id, whether the message is the user's own, and the touch
 * point inside the row, which comes from the row's last touch event. Short clicks cover tapping a
 * user or an attachment.
 */
package io.brasarel.messaging.ui.adapter.events

import android.view.View

sealed class ClickEvent {
    class LongClick(val view: View, val messageId: Long, val outgoing: Boolean, val positionX: Int, val positionY: Int) : ClickEvent()
    sealed class ShortClickEvent : ClickEvent() {
        class OnUserClick(val userId: Long) : ShortClickEvent()

        /**
         * Every attachment event exposes id, so a handler can read it without checking the exact
         * subtype.
         */
        sealed class OnAttchmentClick : ShortClickEvent() {
            abstract val id: Long

            class OnImageClick(override val id: Long) : OnAttchmentClick()
            class OnImageReadMoreClick(override val id: Long) : OnAttchmentClick()

            class OnVideoClick(override val id: Long) : OnAttchmentClick()
            class OnVideoReadMoreClick(override val id: Long) : OnAttchmentClick()

            class OnPdfClick(override val id: Long) : OnAttchmentClick()
            class OnPdfReadMoreClick(override val id: Long) : OnAttchmentClick()

            class OnAudioClick(override val id: Long) : OnAttchmentClick()
            class OnAudioReadMoreClick(override val id: Long) : OnAttchmentClick()

            class OnArticleClick(override val id: Long) : OnAttchmentClick()
            class OnSocialQuoteClick(override val id: Long) : OnAttchmentClick()

            class OnEditorialReadMoreClick(override val id: Long) : OnAttchmentClick()

        }
    }
}
