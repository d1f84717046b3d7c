/*
 * Fills a ReactionsView from reaction counts. fillReactions maps the viewer's own reaction to an
 * Emoji for the main icon, title and color. It also builds one Smile per nonzero reaction kind and
 * a plural title from the total count. With no reactions, or an own reaction that matches no
 * Emoji, the thumb-up defaults are used.
 */
package io.brasarel.app.ui.main.content

import android.content.Context
import com.brasarel.reactions.Emoji
import com.brasarel.reactions.widget.ReactionsView
import com.brasarel.reactions.widget.smile.Smile
import io.brasarel.app.R
import io.brasarel.app.v2.entities.posts.Post
import io.brasarel.sdk.data.Reactions
import java.util.Locale

fun ReactionsView.fillReactions(reactions: Reactions?) {

    // With no reactions object, only the default icon, title and color are passed, with no smiles
    // or top title.
    if (reactions == null) {
        fetch(
            drawableRes = R.drawable.ic_thumb_up,
            titleRes = R.string.reactions_you_like,
            colorRes = R.color.color_dark_20
        )
    } else {
        // This is null when the viewer has no reaction or its raw value matches no Emoji, and then
        // the defaults below apply.
        val vote = toEmoji(reactions.mine?.raw)

        val rest = smilesExcludeMine(reactions)

        val topTitle = topTitle(reactions, context)

        fetch(
            rest,
            topTitle,
            vote?.drawableRes ?: R.drawable.ic_thumb_up,
            vote?.titleRes ?: R.string.reactions_you_like,
            vote?.colorRes ?: R.color.color_dark_20
        )
    }
}

private fun smilesExcludeMine(reactions: Reactions): List<Smile> {
    val list = mutableListOf<Smile>()

    // When the viewer's reaction is the only one, no smiles are shown.
    if (reactions.mine != null && reactions.count() == 1L) {
        return list
    }

    // Smiles are added in a fixed order (like, love, haha, wow, sad, angry), and zero counts are
    // skipped.
    if (reactions.like.notZero()) {
        list.add(Smile(Emoji.LIKE.drawableRes, reactions.like.toInt()))
    }

    if (reactions.love.notZero()) {
        list.add(Smile(Emoji.LOVE.drawableRes, reactions.love.toInt()))
    }

    if (reactions.haha.notZero()) {
        list.add(Smile(Emoji.HAHA.drawableRes, reactions.haha.toInt()))
    }

    if (reactions.wow.notZero()) {
        list.add(Smile(Emoji.WOW.drawableRes, reactions.wow.toInt()))
    }

    if (reactions.sad.notZero()) {
        list.add(Smile(Emoji.SAD.drawableRes, reactions.sad.toInt()))
    }

    if (reactions.angry.notZero()) {
        list.add(Smile(Emoji.ANGRY.drawableRes, reactions.angry.toInt()))
    }

    return list
}

private fun toEmoji(s: String?): Emoji? {
    for (emoji in Emoji.values()) {
        // A null argument never matches, since toReaction always returns a non-null name.
        if (emoji.toReaction() == s) {
            return emoji
        }
    }

    return null
}

fun Emoji.toReaction(): String {
    // For example, LIKE becomes "like". Lowercasing uses the device's default locale.
    return name.toLowerCase(Locale.getDefault())
}

private fun topTitle(reactions: Reactions, context: Context): String {
    val count = reactions.count().toInt()

    // The viewer's own reaction is left out of the count, so a total of 5 with an own vote gives
    // quantity 4.
    return if (reactions.mine != null) {
        context.resources.getQuantityString(R.plurals.reactions_plural_you_and_others, count - 1, count - 1)
    } else {
        context.resources.getQuantityString(R.plurals.reactions_plural_others, count, count)
    }
}

private fun smilesExcludeMine(reactions: Post.Reactions): List<Smile> {
    val list = mutableListOf<Smile>()

    // This follows the same rules as the Reactions version above, for Post.Reactions with Int
    // counts.
    if (reactions.own != null && reactions.count == 1) {
        return list
    }

    if (reactions.like != 0) {
        list.add(Smile(Emoji.LIKE.drawableRes, reactions.like))
    }

    if (reactions.love != 0) {
        list.add(Smile(Emoji.LOVE.drawableRes, reactions.love))
    }

    if (reactions.haha != 0) {
        list.add(Smile(Emoji.HAHA.drawableRes, reactions.haha))
    }

    if (reactions.wow != 0) {
        list.add(Smile(Emoji.WOW.drawableRes, reactions.wow))
    }

    if (reactions.sad != 0) {
        list.add(Smile(Emoji.SAD.drawableRes, reactions.sad))
    }

    if (reactions.angry != 0) {
        list.add(Smile(Emoji.ANGRY.drawableRes, reactions.angry))
    }

    return list
}

private fun Long.notZero() = this != 0L
