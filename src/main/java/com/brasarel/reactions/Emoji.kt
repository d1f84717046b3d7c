/*
 * Lists the six reactions, each tying a drawable, an animation file name, a title string and a
 * color resource together; the drawable, title and color are public, while the animation name
 * stays private to the enum.
 */
package com.brasarel.reactions

enum class Emoji(
        val drawableRes: Int,
        private val animatedRes: String,
        val titleRes: Int,
        val colorRes: Int
) {
    LIKE(R.drawable.ic_emoji_like, "Like.json", R.string.emoji_title_like, R.color.reactions_color_like),
    LOVE(R.drawable.ic_emoji_love, "Love.json", R.string.emoji_title_love, R.color.reactions_color_love),
    HAHA(R.drawable.ic_emoji_haha, "Haha.json", R.string.emoji_title_haha, R.color.reactions_color_haha),

    WOW(R.drawable.ic_emoji_wow, "Wow.json", R.string.emoji_title_wow, R.color.reactions_color_wow),
    SAD(R.drawable.ic_emoji_sorry, "Sorry.json", R.string.emoji_title_sorry, R.color.reactions_color_sorry),
    ANGRY(R.drawable.ic_emoji_angry, "Anger.json", R.string.emoji_title_angry, R.color.reactions_color_angry),
}
