/*
 * Shows a post's reaction label, comment count and actions icon in one bar. It inflates its layout
 * once and forwards taps to callback properties that callers can replace. Both counters start
 * hidden until setCommentCount or setReaction passes a visibility flag. setTheme stores the dark
 * flag that setReaction reads later, so calling setTheme first keeps a later reaction's text
 * colour and default icon in step with the theme.
 */
package io.brasarel.app.v2.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import io.brasarel.app.R
import io.brasarel.app.ui.adapter.util.getIcon
import io.brasarel.app.ui.adapter.util.getTitle
import io.brasarel.app.utils.visible
import io.brasarel.app.v2.utils.applyCompoundDrawables
import io.brasarel.app.v2.utils.applyCompoundDrawablesWithSizes
import io.brasarel.app.v2.utils.setTextColorRes
import io.brasarel.sdk.data.db.tables.ReactionsTable

class PostBottomBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val tvReactions: TextView
  private val tvComments: TextView
  private val imActions: ImageView

  private var dark = false

  init {
    inflate(context, R.layout.view_post_bottom_bar, this)
    tvReactions = findViewById(R.id.tvReaction)
    tvComments = findViewById(R.id.tvComments)
    imActions = findViewById(R.id.tvShare)

    tvReactions.visibility = View.GONE
    tvComments.visibility = View.GONE

    // Each listener reads the property when the tap happens, not when it is attached, so assigning
    // onReactionClick or another callback after construction still takes effect.
    tvReactions.setOnClickListener { onReactionClick(it) }
    tvComments.setOnClickListener { onCommentsClick(it) }
    imActions.setOnClickListener { onShareClick(it) }
  }

  var onReactionClick: (View) -> Unit = {}
  var onCommentsClick: (View) -> Unit = {}
  var onShareClick: (View) -> Unit = {}

  fun setCommentCount(commentCount: Int, visible: Boolean) {
    tvComments.visible(visible)
    tvComments.text = context.getString(R.string.comments_count, commentCount)
  }

  fun setReaction(reactions: ReactionsTable.Reactions, visible: Boolean) {
    tvReactions.visible(visible)
    val titleColorRes = if (dark) R.color.white else R.color.app_dark_20
    val own = reactions.own
    // With no own reaction, the label falls back to a fixed string and a theme-matched thumb-up
    // icon paired with 14. Otherwise the label and icon come from the own reaction, and the icon
    // is paired with 16.
    tvReactions.setText(if (own == null) R.string.reactions_you_like else getTitle(own))
    tvReactions.setTextColorRes(titleColorRes)
    if (own != null) {
      tvReactions.applyCompoundDrawablesWithSizes(getIcon(own) to 16)
    } else {
      val res = if (dark) R.drawable.ic_card_thumb_up_light else R.drawable.ic_card_thumb_up_dark
      tvReactions.applyCompoundDrawablesWithSizes(res to 14)
    }
  }

  fun setTheme(dark: Boolean) {
    this.dark = dark
    tvReactions.setTextColorRes(if (dark) R.color.app_light_00 else R.color.app_dark_20)
    tvReactions.applyCompoundDrawables(if (dark) R.drawable.ic_card_thumb_up_light else R.drawable.ic_card_thumb_up_dark)

    tvComments.setTextColorRes(if (dark) R.color.app_light_00 else R.color.app_dark_20)
    tvComments.applyCompoundDrawables(if (dark) R.drawable.ic_card_comment_light else R.drawable.ic_card_comment_dark)

    imActions.setImageResource(if (dark) R.drawable.ic_card_more else R.drawable.ic_card_more_dark)
  }
}
