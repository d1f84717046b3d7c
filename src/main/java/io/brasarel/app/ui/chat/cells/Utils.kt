/*
 * Turns six reaction counts into a row of reaction badges: bind passes each count to the private
 * set helper with its icon, then hides the whole row when the counts add up to zero.
 */
package io.brasarel.app.ui.chat.cells

import android.widget.LinearLayout
import androidx.core.view.isVisible
import io.brasarel.app.R
import io.brasarel.app.databinding.IncludeMessageSmileBinding
import io.brasarel.app.databinding.IncludeMessageSmilesBinding
import io.brasarel.app.utils.android.dpI

fun IncludeMessageSmilesBinding.bind(
    likeCount: Int,
    loveCount: Int,
    hahaCount: Int,
    wowCount: Int,
    cryCount: Int,
    angryCount: Int,
    isDetails: Boolean,
) {
    like.set(R.drawable.msg_emoji_like, likeCount, isDetails)
    love.set(R.drawable.msg_emoji_love, loveCount, isDetails)
    haha.set(R.drawable.msg_emoji_haha, hahaCount, isDetails)
    wow.set(R.drawable.msg_emoji_wow, wowCount, isDetails)
    cry.set(R.drawable.msg_emoji_sorry, cryCount, isDetails)
    angry.set(R.drawable.msg_emoji_angry, angryCount, isDetails)

    val sum = likeCount + loveCount + hahaCount + wowCount + cryCount + angryCount
    root.isVisible = sum > 0
}

/**
 * The cast below needs the badge root to sit in a LinearLayout; any other parent throws
 * ClassCastException.
 */
private fun IncludeMessageSmileBinding.set(icon: Int, count: Int, isDetails: Boolean) {
    smile.setImageResource(icon)
    this.count.text = count.toString()
    // A single reaction shows only its icon, while a count of 3 also shows the number, but only in
    // details mode.
    this.count.isVisible = count > 1 && isDetails
    root.isVisible = count > 0
    // Without details the icons overlap by a negative margin
    (root.layoutParams as LinearLayout.LayoutParams).leftMargin =
        0.dpI.takeIf { isDetails } ?: (-4).dpI
}
