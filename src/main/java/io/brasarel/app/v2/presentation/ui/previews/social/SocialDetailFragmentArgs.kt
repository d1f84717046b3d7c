/*
 * Carries a detail screen's navigation arguments through a Bundle. toBundle writes each field
 * under its own key and fromBundle reads it back. storyId and chatId fall back to -1 when absent,
 * which the view model reads as "no story" or "no chat"; a missing itemId, title or showBottomBar,
 * or a null title, raises IllegalArgumentException.
 */
package io.brasarel.app.v2.presentation.ui.previews.social

import android.os.Bundle
import androidx.navigation.NavArgs

data class SocialDetailFragmentArgs(
    val storyId: Long = -1L,
    val chatId: Long = -1L,
    val itemId: Long,
    val title: String,
    val showBottomBar: Boolean,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // These keys must match the ones read in fromBundle, or a round trip through the Bundle
        // loses or rejects the value.
        result.putLong("storyId", this.storyId)
        result.putLong("chatId", this.chatId)
        result.putLong("itemId", this.itemId)
        result.putString("title", this.title)
        result.putBoolean("showBottomBar", this.showBottomBar)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SocialDetailFragmentArgs {
            bundle.classLoader = SocialDetailFragmentArgs::class.java.classLoader
            val storyId: Long
            // Checking containsKey first matters because getLong returns 0 for a missing key, and
            // 0 would not be read as "no story" the way -1 is.
            if (bundle.containsKey("storyId")) {
                storyId = bundle.getLong("storyId")
            } else {
                // Matches the constructor default, so args built in code and args restored from a
                // Bundle agree when no story is given.
                storyId = -1L
            }

            val chatId: Long
            if (bundle.containsKey("chatId")) {
                chatId = bundle.getLong("chatId")
            } else {
                chatId = -1L
            }

            val itemId: Long
            if (bundle.containsKey("itemId")) {
                itemId = bundle.getLong("itemId")
            } else {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }

            val title: String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
                // A key that is present but holds null is rejected separately from a missing key,
                // so the non-null title field is never handed a null.
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }

            val showBottomBar: Boolean
            if (bundle.containsKey("showBottomBar")) {
                showBottomBar = bundle.getBoolean("showBottomBar")
            } else {
                throw IllegalArgumentException("Required argument \"showBottomBar\" is missing and does not have an android:defaultValue")
            }

            return SocialDetailFragmentArgs(
                storyId = storyId,
                chatId = chatId,
                itemId = itemId,
                title = title,
                showBottomBar = showBottomBar
            )
        }
    }
}
