/*
 * Helpers that fill a post card's action bar: reaction totals, the icon and title for the viewer's
 * own reaction, the comments label, and the reaction summary. setReactions picks its plural text
 * by whether the viewer has reacted and shows the stats only when asked and someone else reacted.
 * setComments always shows the count for threads and otherwise follows the post option and a
 * global switch.
 */
package io.brasarel.app.ui.adapter.util

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.brasarel.app.R
import io.brasarel.app.databinding.IncludeCardBarBinding
import io.brasarel.app.utils.visible
import io.brasarel.app.v2.utils.applyCompoundDrawablesWithSizes
import io.brasarel.app.views.UIStateHolder
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable.Reaction
import io.brasarel.sdk.data.db.tables.ReactionsTable.Reactions

/**
 * Sums the six counts and subtracts one when own is set, treating the viewer's reaction as one of
 * those counted; e.g. like 3, love 2 with own Like gives 4.
 */
fun Reactions.getCountExcludeOwn() = listOf(like, love, haha, wow, sad, angry)
    .sum()
    .minus(if (own != null) 1 else 0)
fun Reactions.getCountTotal() = listOf(like, love, haha, wow, sad, angry).sum()

@DrawableRes
fun getIcon(r: Reaction?) = when (r) {
    // A null reaction means the viewer has not reacted, so the plain thumb-up icon is used.
    null -> R.drawable.ic_card_thumb_up_dark
    Reaction.Like -> R.drawable.emoji_like
    Reaction.Love -> R.drawable.emoji_love
    Reaction.Haha -> R.drawable.emoji_haha
    Reaction.Wow -> R.drawable.emoji_wow
    Reaction.Sad -> R.drawable.emoji_sorry
    Reaction.Angry -> R.drawable.emoji_angry
}

@StringRes
fun getTitle(r: Reaction?) = when (r) {
    null -> R.string.reactions_you_like
    Reaction.Like -> R.string.emoji_title_like
    Reaction.Love -> R.string.emoji_title_love
    Reaction.Haha -> R.string.emoji_title_haha
    Reaction.Wow -> R.string.emoji_title_wow
    Reaction.Sad -> R.string.emoji_title_sorry
    Reaction.Angry -> R.string.emoji_title_angry
}

fun IncludeCardBarBinding.setComments(post: PostTable) {
    tvComments.text = root.context.resources.getString(R.string.comments_count, post.commentsCount)

    if(post.content is PostTableContent.Thread) {
        tvComments.visibility = View.VISIBLE
    } else {
        tvComments.visible(post.options.showComments && UIStateHolder.isCommentsEnabled)
    }
}

fun IncludeCardBarBinding.setReactions(reactions: Reactions, shouldShowStats: Boolean) {
    smilesView.setReactions(
        like = reactions.like,
        love = reactions.love,
        haha = reactions.haha,
        wow = reactions.wow,
        sad = reactions.sad,
        angry = reactions.angry,
        text = if (reactions.own == null) {
            root.context.resources.getQuantityString(R.plurals.reactions_plural_others, reactions.getCountTotal(), reactions.getCountTotal())
        } else {
            // With own set, both the plural form and the shown number come from the others-only
            // count.
            root.context.resources.getQuantityString(R.plurals.reactions_plural_you_and_others, reactions.getCountExcludeOwn(), reactions.getCountExcludeOwn())
        }
    )
    // Stays hidden when the viewer is the only reactor: a total of 1 with own set gives 0.
    smilesView.visibility = if (shouldShowStats && reactions.getCountExcludeOwn() > 0) View.VISIBLE else View.GONE

    tvReactions.setText(getTitle(reactions.own))
    tvReactions.applyCompoundDrawablesWithSizes(getIcon(reactions.own) to 16)
    tvReactions.visibility = if (shouldShowStats) View.VISIBLE else View.GONE
}
