/*
 * Compact input bar that inflates its layout and forwards taps on the attach and send frames to
 * two replaceable lambdas.
 */
package io.brasarel.chat_ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import io.brasarel.chat_ui.R

class MessageInputView2 @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr){

    /**
     * Both handlers start as no-ops and are read at click time, so assigning them after
     * construction takes effect on the next tap.
     */
    var onAttachClick: () -> Unit = {}
    var onSendClick: () -> Unit = {}

    private val fl_attach: FrameLayout
    private val fl_send: FrameLayout

    init {
        View.inflate(context, R.layout.view_message_input, this)

        fl_attach = findViewById(R.id.fl_attach)
        fl_send = findViewById(R.id.fl_send)

        fl_attach.setOnClickListener {
            onAttachClick()
        }

        fl_send.setOnClickListener {
            onSendClick()
        }
    }
}
