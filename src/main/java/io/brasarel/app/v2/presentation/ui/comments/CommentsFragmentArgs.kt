/*
 * Converts the comments screen's navigation arguments between a Bundle and a typed data class,
 * using the same key strings in both directions. toBundle writes every field. fromBundle requires
 * channelId, storyId, itemId and a non-null title, and fills commentId, showKeyboard and addReply
 * with their defaults when those keys are absent. Renaming a key in only one of the two methods
 * breaks the round trip.
 */
package io.brasarel.app.v2.presentation.ui.comments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The last three parameters have defaults (-1L, false, false), and fromBundle applies the same
 * defaults.
 */
data class CommentsFragmentArgs(
    val channelId: Long,
    val storyId: Long,
    val itemId: Long,
    val title: String,
    val commentId: Long = -1L,
    val showKeyboard: Boolean = false,
    val addReply: Boolean = false
) : NavArgs {
    /**
     * Defaults are written too, so reading this bundle back never falls back to a default value.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("channelId", this.channelId)
        result.putLong("storyId", this.storyId)
        result.putLong("itemId", this.itemId)
        result.putString("title", this.title)
        result.putLong("commentId", this.commentId)
        result.putBoolean("showKeyboard", this.showKeyboard)
        result.putBoolean("addReply", this.addReply)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommentsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any values are read.
            bundle.classLoader = CommentsFragmentArgs::class.java.classLoader
            val showKeyboard: Boolean
            // Presence is checked before each read because getLong returns 0 for a missing key,
            // which would hide an absent argument. Required keys are checked in the order
            // channelId, storyId, itemId, title, so the first missing one decides which exception
            // is thrown.
            if (bundle.containsKey("channelId")) {
                val channelId = bundle.getLong("channelId")
                if (bundle.containsKey("storyId")) {
                    val storyId = bundle.getLong("storyId")
                    if (bundle.containsKey("itemId")) {
                        val itemId = bundle.getLong("itemId")
                        if (bundle.containsKey("title")) {
                            val title: String? = bundle.getString("title")
                            // A title key that is present but holds null gets its own error,
                            // separate from a missing key.
                            if (title == null) {
                                throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                            } else {
                                // For example, a bundle holding only the four required keys yields
                                // commentId -1, showKeyboard false and addReply false.
                                val commentId: Long = if (bundle.containsKey("commentId")) bundle.getLong(
                                        "commentId"
                                    ) else -1L
                                showKeyboard = if (bundle.containsKey("showKeyboard")) bundle.getBoolean(
                                        "showKeyboard"
                                    ) else false
                                val addReply = if (bundle.containsKey("addReply"))
                                    bundle.getBoolean("addReply") else false
                                return CommentsFragmentArgs(
                                    channelId, storyId, itemId, title, commentId, showKeyboard,
                                    addReply
                                )
                            }
                        } else {
                            throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"storyId\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
