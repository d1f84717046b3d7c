/*
 * Shows a focusable popup of six reaction icons above the anchor view. Tapping an icon plays a
 * short press animation, then passes the matching Emoji to the caller's block and closes the
 * popup.
 */
package io.brasarel.app.v2.ui.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import com.brasarel.reactions.Emoji
import io.brasarel.app.R
import io.brasarel.app.utils.android.getDpI

/** Display [R.layout.view_reactions_popup] on this view. */
fun View.showReactionsPopup(block: (Emoji) -> Unit) {

    val view = LayoutInflater.from(context)
            .inflate(R.layout.view_reactions_popup, null)

    val pw = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    )

    pw.run {
        // A background drawable is needed for outside touches to dismiss the popup on older
        // platform versions; a transparent one leaves the layout's own look unchanged.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        isOutsideTouchable = true
        animationStyle = R.style.ReactionsPopup
    }

    // Moves the popup up by the anchor's height plus 56dp so it sits above the view rather than below it.
    pw.showAsDropDown(this, 0, -height - 56.getDpI())

    fun onClick(view: View, emoji: Emoji) {
        // The icon scales to 80% over 150ms and back over another 150ms. block runs only after
        // both steps finish and is then followed by dismiss, so the callback fires about 300ms
        // after the tap.
        view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(150).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(150).withEndAction {
                block(emoji)
                pw.dismiss()
            }.start()
        }.start()
    }

    view.findViewById<ImageView>(io.brasarel.Nordmann.R.id.imLike).setOnClickListener { onClick(it, Emoji.LIKE) }
    view.findViewById<ImageView>(R.id.imLove).setOnClickListener { onClick(it, Emoji.LOVE) }
    view.findViewById<ImageView>(R.id.imHaha).setOnClickListener { onClick(it, Emoji.HAHA) }
    view.findViewById<ImageView>(R.id.imWow).setOnClickListener { onClick(it, Emoji.WOW) }
    // The imSorry icon maps to Emoji.SAD.
    view.findViewById<ImageView>(R.id.imSorry).setOnClickListener { onClick(it, Emoji.SAD) }
    view.findViewById<ImageView>(R.id.imAngry).setOnClickListener { onClick(it, Emoji.ANGRY) }
}
