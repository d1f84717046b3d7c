/*
 * Converts the audio detail screen's navigation arguments between a Bundle and a typed value.
 * toBundle writes every field under a key equal to its property name, and fromBundle reads those
 * same keys back. The key strings in both methods must stay identical for a round trip to keep the
 * values.
 */
package io.brasarel.app.v2.presentation.ui.previews.audio

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AudioDetailFragmentArgs(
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
        fun fromBundle(bundle: Bundle): AudioDetailFragmentArgs {
            // The class loader is set before any read, so the bundle's values are unparcelled with
            // this class's loader.
            bundle.classLoader = AudioDetailFragmentArgs::class.java.classLoader
            val _storyId: Long
            if (bundle.containsKey("storyId")) {
                _storyId = bundle.getLong("storyId")
            } else {
                _storyId = -1
            }
            val _chatId: Long
            if (bundle.containsKey("chatId")) {
                _chatId = bundle.getLong("chatId")
            } else {
                _chatId = -1
            }
            // itemId, title and showBottomBar have no default, so a missing key throws
            // IllegalArgumentException instead of silently yielding 0 or false.
            if (!bundle.containsKey("itemId")) {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            } else {
                val _itemId = bundle.getLong("itemId")
                if (!bundle.containsKey("title")) {
                    throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
                } else {
                    val _title = bundle.getString("title")
                    // containsKey still passes a title stored as null, and this check rejects that
                    // case.
                    if (_title == null) {
                        throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                    } else {
                        if (!bundle.containsKey("showBottomBar")) {
                            throw IllegalArgumentException("Required argument \"showBottomBar\" is missing and does not have an android:defaultValue")
                        } else {
                            val _showBottomBar = bundle.getBoolean("showBottomBar")
                            return AudioDetailFragmentArgs(_storyId, _chatId, _itemId, _title, _showBottomBar)
                        }
                    }
                }
            }
        }
    }
}
