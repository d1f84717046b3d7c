/*
 * Holds two required string arguments, link and title, and converts them to and from a Bundle
 * under the keys "link" and "title".
 */
package io.brasarel.app.ui.web

import android.os.Bundle
import androidx.navigation.NavArgs

data class LinkViewActivityArgs(
    val link: String,
    val title: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("link", this.link)
        result.putString("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LinkViewActivityArgs {
            // The class loader is set before any value is read, so the bundle unpacks with this
            // class's loader.
            bundle.classLoader = LinkViewActivityArgs::class.java.classLoader
            // Each key must be present and non-null. A missing key and a key mapped to null both
            // throw IllegalArgumentException, with different messages, so no default value is ever
            // substituted.
            val __link : String?
            if (bundle.containsKey("link")) {
                __link = bundle.getString("link")
                if (__link == null) {
                    throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return LinkViewActivityArgs(__link, __title)
        }
    }
}
