/*
 * Passes the channel id that the search screen needs through navigation as a Bundle. toBundle
 * stores it under "channel_id" and fromBundle reads it back, so both must use the same key.
 */
package io.brasarel.app.ui.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchFragmentArgs(
    val channelId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("channel_id", this.channelId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            // The class loader is set before reading the argument; a primitive long is all that is
            // read here.
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            val __channelId : Long
            if (bundle.containsKey("channel_id")) {
                __channelId = bundle.getLong("channel_id")
            } else {
                // The argument has no default, so a Bundle without the key is rejected instead of
                // producing a guessed id.
                throw IllegalArgumentException("Required argument \"channel_id\" is missing and does not have an android:defaultValue")
            }
            return SearchFragmentArgs(__channelId)
        }
    }
}
