/*
 * Turns a navigation destination's arguments into a Bundle and back. toBundle writes all five
 * fields under their own names as keys, and fromBundle reads those same keys. When reading,
 * storyId and chatId fall back to -1, and any other missing key throws, so the key strings in both
 * methods must stay identical.
 */
package io.brasarel.app.v2.presentation.ui.previews.pdf

import android.os.Bundle
import androidx.annotation.NonNull
import androidx.navigation.NavArgs

data class PdfDetailFragmentArgs(
    val storyId: Long = -1,
    val chatId: Long = -1,
    val itemId: Long,
    val title: String,
    val showBottomBar: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("storyId", this.storyId)
        result.putLong("chatId", this.chatId)
        result.putLong("itemId", this.itemId)
        result.putString("title", this.title)
        result.putBoolean("showBottomBar", this.showBottomBar)
        return result
    }

    companion object {
        @JvmStatic
        @NonNull
        fun fromBundle(@NonNull bundle: Bundle): PdfDetailFragmentArgs {
            bundle.classLoader = PdfDetailFragmentArgs::class.java.classLoader
            val __storyId : Long
            // The containsKey check matters because getLong returns 0 for an absent key, which
            // would replace the -1 default.
            if (bundle.containsKey("storyId")) {
                __storyId = bundle.getLong("storyId")
            } else {
                __storyId = -1
            }
            val __chatId : Long
            if (bundle.containsKey("chatId")) {
                __chatId = bundle.getLong("chatId")
            } else {
                __chatId = -1
            }
            // A bundle holding only storyId and title still throws here, because itemId has no
            // default.
            if (!bundle.containsKey("itemId")) {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            val __itemId = bundle.getLong("itemId")
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __title = bundle.getString("title")
            // A title key that is present but mapped to null is rejected too, which keeps the
            // non-null String field valid.
            if (__title == null) {
                throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("showBottomBar")) {
                throw IllegalArgumentException("Required argument \"showBottomBar\" is missing and does not have an android:defaultValue")
            }
            val __showBottomBar = bundle.getBoolean("showBottomBar")
            return PdfDetailFragmentArgs(__storyId, __chatId, __itemId, __title, __showBottomBar)
        }
    }
}
