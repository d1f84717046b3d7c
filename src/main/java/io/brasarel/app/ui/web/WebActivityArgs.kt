/*
 * Navigation arguments of a title and a URL, passed through a Bundle. The URL is required, and
 * fromBundle throws IllegalArgumentException when its key is absent or null. The title is
 * optional.
 */
package io.brasarel.app.ui.web

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebActivityArgs(
    val title: String = "",
    val url: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebActivityArgs {
            bundle.classLoader = WebActivityArgs::class.java.classLoader
            val __title : String
            // An absent title key yields the empty default, but a key present with a null value
            // still throws.
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?:
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = ""
            }
            // Unlike the title, a missing url has no fallback.
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return WebActivityArgs(__title, __url)
        }
    }
}
