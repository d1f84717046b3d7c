/*
 * Holds two string navigation arguments for the deeplink handler and converts them to and from a
 * Bundle. Both arguments default to an empty string. fromBundle uses that default when a key is
 * absent, but throws IllegalArgumentException when the key is present with a null value.
 */
package io.brasarel.app.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeeplinkHandlerActivityArgs(
    val path: String = "",
    val magicLinkToken: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("path", this.path)
        result.putString("magicLinkToken", this.magicLinkToken)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeeplinkHandlerActivityArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = DeeplinkHandlerActivityArgs::class.java.classLoader
            val __path : String
            if (bundle.containsKey("path")) {
              __path = bundle.getString("path") ?:
                  throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
            } else {
              // A missing "path" key is treated the same as an empty path.
              __path = ""
            }
            val __magicLinkToken : String
            if (bundle.containsKey("magicLinkToken")) {
              __magicLinkToken = bundle.getString("magicLinkToken") ?:
                  throw IllegalArgumentException("Argument \"magicLinkToken\" is marked as non-null but was passed a null value.")
            } else {
              __magicLinkToken = ""
            }
            return DeeplinkHandlerActivityArgs(__path, __magicLinkToken)
        }
    }
}
