/*
 * Carries the arguments for an image detail screen and converts them to and from a Bundle.
 * toBundle writes all five values under fixed keys. fromBundle reads those same keys, using -1 for
 * a missing storyId or chatId. It throws IllegalArgumentException when itemId, title or
 * showBottomBar is missing, or when title is null. Both methods must use matching key strings, or
 * a round trip fails.
 */
package io.brasarel.app.v2.presentation.ui.previews.image

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ImageDetailFragmentArgs(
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
    fun fromBundle(bundle: Bundle): ImageDetailFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = ImageDetailFragmentArgs::class.java.classLoader
      val __storyId : Long
      if (bundle.containsKey("storyId")) {
        __storyId = bundle.getLong("storyId")
      } else {
        // A missing storyId falls back to -1, the same as the constructor default.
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
      val __title : String
      if (bundle.containsKey("title")) {
        // A key that is present but holds null still fails, because title is non-null.
        __title = bundle.getString("title")
            ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __showBottomBar : Boolean
      if (bundle.containsKey("showBottomBar")) {
        __showBottomBar = bundle.getBoolean("showBottomBar")
      } else {
        throw IllegalArgumentException("Required argument \"showBottomBar\" is missing and does not have an android:defaultValue")
      }
      return ImageDetailFragmentArgs(__storyId, __chatId, __itemId, __title, __showBottomBar)
    }
  }
}
