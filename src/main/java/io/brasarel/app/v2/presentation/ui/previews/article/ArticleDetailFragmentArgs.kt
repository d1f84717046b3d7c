/*
 * Carries the article detail screen's arguments in a navigation Bundle. toBundle writes each of
 * the five fields under a key equal to its name, and fromBundle reads them back into a new
 * instance. storyId and chatId fall back to -1 when their key is absent. itemId, title and
 * showBottomBar are required, so fromBundle throws IllegalArgumentException when any of them is
 * missing.
 */
package io.brasarel.app.v2.presentation.ui.previews.article

import android.os.Bundle
import androidx.navigation.NavArgs

data class ArticleDetailFragmentArgs(
  val storyId: Long = -1,
      val chatId: Long = -1,
      val itemId: Long,
      val title: String,
      val showBottomBar: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putLong("storyId", this.storyId)
    __result.putLong("chatId", this.chatId)
    __result.putLong("itemId", this.itemId)
    __result.putString("title", this.title)
    __result.putBoolean("showBottomBar", this.showBottomBar)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ArticleDetailFragmentArgs {
      // Sets this class's loader on the Bundle before any value is read from it.
      bundle.classLoader = ArticleDetailFragmentArgs::class.java.classLoader
      val __storyId : Long
      if (bundle.containsKey("storyId")) {
        __storyId = bundle.getLong("storyId")
      } else {
        // An absent key gives -1, the same as the constructor default, so a Bundle holding only
        // itemId, title and showBottomBar yields storyId -1 and chatId -1.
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
        // A title key that is present but holds null is rejected separately from a missing key,
        // because the title field is non-null.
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
      return ArticleDetailFragmentArgs(__storyId, __chatId, __itemId, __title, __showBottomBar)
    }
  }
}
