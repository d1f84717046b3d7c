/*
 * Carries the gallery viewer's navigation arguments. toBundle writes each of the five fields under
 * a key equal to its name, and fromBundle reads them back. The keys in the two methods must match
 * for a round trip to rebuild an equal object. storyId and chatId fall back to -1 when absent,
 * while a missing itemId, title or showBottomBar throws IllegalArgumentException.
 */
package io.brasarel.app.v2.ui.previews.gallery

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * storyId and chatId default to -1 both here and in fromBundle, so -1 stands for an id that was
 * not given.
 */
data class GalleryViewerArgs(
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
        fun fromBundle(bundle: Bundle): GalleryViewerArgs {
            // The class loader is set before any value is read, because Bundle uses it when
            // unparcelling its contents.
            bundle.classLoader = GalleryViewerArgs::class.java.classLoader
            val __storyId : Long
            if (bundle.containsKey("storyId")) {
                __storyId = bundle.getLong("storyId")
            } else {
                __storyId = -1L
            }
            val __chatId : Long
            if (bundle.containsKey("chatId")) {
                __chatId = bundle.getLong("chatId")
            } else {
                __chatId = -1L
            }
            val __itemId : Long
            if (bundle.containsKey("itemId")) {
                __itemId = bundle.getLong("itemId")
            } else {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                // A title key that is present but holds null is rejected separately from a missing
                // key, since the title field is non-null.
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __showBottomBar : Boolean
            if (bundle.containsKey("showBottomBar")) {
                __showBottomBar = bundle.getBoolean("showBottomBar")
            } else {
                throw IllegalArgumentException("Required argument \"showBottomBar\" is missing and does not have an android:defaultValue")
            }
            return GalleryViewerArgs(__storyId, __chatId, __itemId, __title, __showBottomBar)
        }
    }
}
