/*
 * String values for the six reaction names, grouped under Constants.Reactions.
 */
package io.brasarel.sdk

object Constants {
    object Reactions {
        const val LIKE = "like"
        const val LOVE = "love"
        const val HAHA = "haha"
        const val WOW = "wow"
        const val SAD = "sad"
        const val ANGRY = "angry"
    }
}
