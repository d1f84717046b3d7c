/*
 * Extension helpers that the message view holders use to fill in rows: the reaction strip binds
 * each emoji chip through the single-reaction bind and then shows or hides itself by the summed
 * count, and the text helpers turn HTML into trimmed text and hide empty text views.
 */
package io.brasarel.messaging.ui.adapter.vh

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.kit.base.HtmlUtil
import io.brasarel.messaging.ui.R
import io.brasarel.messaging.ui.databinding.MsgReactionBinding
import io.brasarel.messaging.ui.databinding.MsgReactionsBinding
import io.brasarel.messaging.ui.models.MessageReactions

internal fun MsgReactionsBinding.bind(reactions: MessageReactions) {
    msgLike.bind(R.drawable.msg_emoji_like, reactions.like)
    msgLove.bind(R.drawable.msg_emoji_love, reactions.love)
    msgHaha.bind(R.drawable.msg_emoji_haha, reactions.haha)
    msgWow.bind(R.drawable.msg_emoji_wow, reactions.wow)
    msgCry.bind(R.drawable.msg_emoji_sorry, reactions.sad)
    msgAngry.bind(R.drawable.msg_emoji_angry, reactions.angry)
    // Each chip hides itself at zero, but the strip hides only when the sum is zero; for example,
    // like=0 and love=2 gives a total of 2, so the strip stays visible with only the love chip
    // showing.
    root.visibility = if (reactions.total > 0) View.VISIBLE else View.GONE
}

internal fun String.fromHtml(): CharSequence? {
    // The result is null when HtmlUtil.formatted returns null, and leading and trailing whitespace
    // is removed otherwise.
    return HtmlUtil.formatted(this)?.trim()
}

/**
 * Uses the system display metrics rather than a context's, so 8.dpF at density 2.0 gives 16f.
 */
internal val Number.dpF: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )

internal val MessageReactions.total: Int
    get() = like + haha + wow + love + sad + angry

/**
 * Returns without any change when the layout params are not ConstraintLayout params; setRatio(16,
 * 9) sets "16:9".
 */
internal fun View.setRatio(
    ratioWidth: Int,
    ratioHeight: Int,
) {
    ((layoutParams as? ConstraintLayout.LayoutParams) ?: return).run {
        dimensionRatio = "$ratioWidth:$ratioHeight"
        // Assigning the params back makes the view request a new layout, so the new ratio takes
        // effect.
        layoutParams = this
    }
}

internal fun TextView.setText(value: CharSequence?, goneIfBlank: Boolean) {
    text = value
    // Null or blank text hides the view only when goneIfBlank is true; otherwise the view stays
    // visible even when it is empty.
    visibility = if (value.isNullOrBlank() && goneIfBlank) View.GONE else View.VISIBLE
}

internal fun MsgReactionBinding.bind(icon: Int, count: Int) {
    msgSmileIcon.setImageResource(icon)
    msgSmileCount.text = "$count"
    msgSmileCount.visibility = if (count > 0) View.VISIBLE else View.GONE
    // A zero count hides both the number and the whole chip.
    root.visibility = if (count > 0) View.VISIBLE else View.GONE
}
