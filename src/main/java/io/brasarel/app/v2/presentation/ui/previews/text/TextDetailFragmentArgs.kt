/*
 * Converts the navigation arguments of a text detail screen between a typed value and an Android
 * Bundle. toBundle writes all five properties under keys that match their names, and fromBundle
 * reads the same keys back, so both methods must keep the key strings in step. On reading, storyId
 * and chatId fall back to -1 when their keys are absent. itemId, title and showBottomBar must be
 * present, or fromBundle throws IllegalArgumentException.
 */
package io.brasarel.app.v2.presentation.ui.previews.text

import android.os.Bundle
import androidx.navigation.NavArgs

data class TextDetailFragmentArgs(
    val storyId: Long = -1,
    val chatId: Long = -1,
    val itemId: Long,
    val title: String,
    val showBottomBar: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The optional ids are always written, even at -1, so toBundle followed by fromBundle
        // gives back an equal object.
        result.putLong("storyId", this.storyId)
        result.putLong("chatId", this.chatId)
        result.putLong("itemId", this.itemId)
        result.putString("title", this.title)
        result.putBoolean("showBottomBar", this.showBottomBar)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TextDetailFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any values are read.
            bundle.classLoader = TextDetailFragmentArgs::class.java.classLoader
            val __storyId : Long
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
            val __itemId : Long
            if (bundle.containsKey("itemId")) {
                __itemId = bundle.getLong("itemId")
            } else {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                // A present key holding null is rejected as well, because title is non-nullable.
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
            // __title is smart-cast to String here, since every null path above has already
            // thrown.
            return TextDetailFragmentArgs(__storyId, __chatId, __itemId, __title, __showBottomBar)
        }
    }
}
