/*
 * Carries the arguments for a video detail screen and converts them to and from a Bundle under
 * fixed string keys. toBundle writes all five values. fromBundle reads them back, defaulting
 * storyId and chatId to -1 when absent and throwing IllegalArgumentException when itemId, title or
 * showBottomBar is missing, so both methods must use the same key names.
 */
package io.brasarel.app.v2.presentation.ui.previews.video

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * storyId and chatId default to -1 both here and in fromBundle, so an instance built without them
 * survives a round trip unchanged.
 */
data class VideoDetailFragmentArgs(
    val storyId: Long = -1L,
    val chatId: Long = -1L,
    val itemId: Long,
    val title: String,
    val showBottomBar: Boolean,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Both optional keys are always written, even at -1, so fromBundle finds them present.
        result.putLong("storyId", this.storyId)
        result.putLong("chatId", this.chatId)
        result.putLong("itemId", this.itemId)
        result.putString("title", this.title)
        result.putBoolean("showBottomBar", this.showBottomBar)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoDetailFragmentArgs {
            bundle.classLoader = VideoDetailFragmentArgs::class.java.classLoader

            // The containsKey check is needed because getLong returns 0, not -1, for a missing
            // key.
            val storyId: Long = if (bundle.containsKey("storyId")) {
                bundle.getLong("storyId")
            } else {
                -1L
            }

            val chatId: Long = if (bundle.containsKey("chatId")) {
                bundle.getLong("chatId")
            } else {
                -1L
            }

            val itemId: Long = if (bundle.containsKey("itemId")) {
                bundle.getLong("itemId")
            } else {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            val title: String
            if (bundle.containsKey("title")) {
                val titleStr = bundle.getString("title")
                // A key that is present but holds null is rejected separately from a missing key.
                if (titleStr == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                } else {
                    title = titleStr
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // getBoolean would silently return false for a missing key, so absence is treated as
            // an error instead.
            val showBottomBar: Boolean = if (bundle.containsKey("showBottomBar")) {
                bundle.getBoolean("showBottomBar")
            } else {
                throw IllegalArgumentException("Required argument \"showBottomBar\" is missing and does not have an android:defaultValue")
            }
            return VideoDetailFragmentArgs(
                storyId = storyId,
                chatId = chatId,
                itemId = itemId,
                title = title,
                showBottomBar = showBottomBar,
            )
        }
    }
}
