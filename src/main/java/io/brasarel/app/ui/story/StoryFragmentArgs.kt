/*
 * Holds the story screen's four navigation arguments and converts them to and from a Bundle under
 * keys equal to the property names. toBundle writes every field, and fromBundle reads each key
 * back with the constructor's defaults for absent keys, so a round trip rebuilds an equal object.
 */
package io.brasarel.app.ui.story

import android.os.Bundle
import androidx.navigation.NavArgs

data class StoryFragmentArgs(
    val channelId: Long = -1L,
    val storyId: Long = -1L,
    val storyTitle: String = "\"\"",
    val title: String = "\"\""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("channelId", this.channelId)
        result.putLong("storyId", this.storyId)
        result.putString("storyTitle", this.storyTitle)
        result.putString("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoryFragmentArgs {
            bundle.classLoader = StoryFragmentArgs::class.java.classLoader
            val __channelId : Long
            // containsKey is checked first because getLong returns 0 for a missing key, while this
            // argument's default is -1.
            if (bundle.containsKey("channelId")) {
                __channelId = bundle.getLong("channelId")
            } else {
                __channelId = -1L
            }
            val __storyId : Long
            if (bundle.containsKey("storyId")) {
                __storyId = bundle.getLong("storyId")
            } else {
                __storyId = -1L
            }
            val __storyTitle : String?
            if (bundle.containsKey("storyTitle")) {
                __storyTitle = bundle.getString("storyTitle")
                // A key that is present but holds null is rejected rather than defaulted; only an
                // absent key falls back to the default.
                if (__storyTitle == null) {
                    throw
                            IllegalArgumentException("Argument \"storyTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                __storyTitle = "\"\""
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw
                            IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                __title = "\"\""
            }
            // The arguments are positional, so they must stay in constructor order: channelId,
            // storyId, storyTitle, title.
            return StoryFragmentArgs(__channelId, __storyId, __storyTitle, __title)
        }
    }
}
