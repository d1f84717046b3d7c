/*
 * Carries a video URL and a playback position between navigation destinations. toBundle stores
 * them under the keys "url" and "position", and fromBundle reads them back from those keys.
 * fromBundle throws IllegalArgumentException when either key is absent or when url holds null.
 */
package io.brasarel.app.v2.presentation.ui.video_player

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoPlayerFragmentArgs(
  val url: String,
  val position: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    result.putLong("position", this.position)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideoPlayerFragmentArgs {
      bundle.setClassLoader(VideoPlayerFragmentArgs::class.java.classLoader)
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __position : Long
      // getLong alone returns 0 for an absent key, so this containsKey check is what makes a
      // missing position an error instead of a silent start at 0.
      if (bundle.containsKey("position")) {
        __position = bundle.getLong("position")
      } else {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      return VideoPlayerFragmentArgs(__url, __position)
    }
  }
}
