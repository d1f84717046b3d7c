/*
 * Maps reactions to the Android resources used to show them. Two parallel sets of lookups cover
 * the app's Emojis type and Post.Reaction, each returning a color, drawable and title resource id
 * for the same six reactions, so both render alike. Emoji from the reactions library is converted
 * to Post.Reaction first, and raw gives Post.Reaction a lowercase text form. Each lookup is a when
 * with no else branch, so adding a reaction means updating every mapping here.
 */
package io.brasarel.app.v2.utils

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.brasarel.reactions.Emoji

import io.brasarel.app.R
import io.brasarel.app.v2.entities.posts.Post
import io.brasarel.app.v2.entities.reactions.Emojis

/**
 * Color resource id for the reaction; Sad uses the resource named sorry, and so do the icon and
 * title lookups below.
 */
@ColorRes
fun Emojis.getColor(): Int = when (this) {
    Emojis.Like -> R.color.reactions_color_like
    Emojis.Love -> R.color.reactions_color_love
    Emojis.Haha -> R.color.reactions_color_haha
    Emojis.Wow -> R.color.reactions_color_wow
    Emojis.Sad -> R.color.reactions_color_sorry
    Emojis.Angry -> R.color.reactions_color_angry
}

@DrawableRes
fun Emojis.getIcon(): Int = when (this) {
    Emojis.Like -> R.drawable.msg_emoji_like
    Emojis.Love -> R.drawable.msg_emoji_love
    Emojis.Haha -> R.drawable.msg_emoji_haha
    Emojis.Wow -> R.drawable.msg_emoji_wow
    Emojis.Sad -> R.drawable.msg_emoji_sorry
    Emojis.Angry -> R.drawable.msg_emoji_angry
}

/**
 * Converts the library's uppercase Emoji constants to the post model's reaction, one to one.
 */
fun Emoji.getModel(): Post.Reaction = when (this) {
    Emoji.LIKE -> Post.Reaction.Like
    Emoji.LOVE -> Post.Reaction.Love
    Emoji.HAHA -> Post.Reaction.Haha
    Emoji.WOW -> Post.Reaction.Wow
    Emoji.SAD -> Post.Reaction.Sad
    Emoji.ANGRY -> Post.Reaction.Angry
}

@StringRes
fun Emojis.getTitle(): Int = when (this) {
    Emojis.Like -> R.string.emoji_title_like
    Emojis.Love -> R.string.emoji_title_love
    Emojis.Haha -> R.string.emoji_title_haha
    Emojis.Wow -> R.string.emoji_title_wow
    Emojis.Sad -> R.string.emoji_title_sorry
    Emojis.Angry -> R.string.emoji_title_angry
}

/**
 * Lowercase text form of a reaction, for example Haha gives "haha".
 */
val Post.Reaction.raw: String
    get() = when (this) {
        Post.Reaction.Like -> "like"
        Post.Reaction.Love -> "love"
        Post.Reaction.Haha -> "haha"
        Post.Reaction.Wow -> "wow"
        Post.Reaction.Sad -> "sad"
        Post.Reaction.Angry -> "angry"
    }

/**
 * Points at the same resources as Emojis.getColor, so a reaction looks the same whether it comes
 * from Emojis or Post.Reaction.
 */
@ColorRes
fun Post.Reaction.getColor(): Int = when (this) {
    Post.Reaction.Like -> R.color.reactions_color_like
    Post.Reaction.Love -> R.color.reactions_color_love
    Post.Reaction.Haha -> R.color.reactions_color_haha
    Post.Reaction.Wow -> R.color.reactions_color_wow
    Post.Reaction.Sad -> R.color.reactions_color_sorry
    Post.Reaction.Angry -> R.color.reactions_color_angry
}

@DrawableRes
fun Post.Reaction.getIcon(): Int = when (this) {
    Post.Reaction.Like -> R.drawable.msg_emoji_like
    Post.Reaction.Love -> R.drawable.msg_emoji_love
    Post.Reaction.Haha -> R.drawable.msg_emoji_haha
    Post.Reaction.Wow -> R.drawable.msg_emoji_wow
    Post.Reaction.Sad -> R.drawable.msg_emoji_sorry
    Post.Reaction.Angry -> R.drawable.msg_emoji_angry
}

@StringRes
fun Post.Reaction.getTitle(): Int = when (this) {
    Post.Reaction.Like -> R.string.emoji_title_like
    Post.Reaction.Love -> R.string.emoji_title_love
    Post.Reaction.Haha -> R.string.emoji_title_haha
    Post.Reaction.Wow -> R.string.emoji_title_wow
    Post.Reaction.Sad -> R.string.emoji_title_sorry
    Post.Reaction.Angry -> R.string.emoji_title_angry
}
