/*
 * Carries the three Long navigation arguments for the post detail screen. toBundle writes them
 * under the keys channelId, storyId and postId, and fromBundle reads them back with the same keys,
 * so both must keep those strings in step.
 */
package io.brasarel.app.ui.post

import android.os.Bundle
import androidx.navigation.NavArgs

data class PostDetailFragmentArgs(
  val channelId: Long,
  val storyId: Long,
  val postId: Long
) : NavArgs {
  /**
   * Every field is written, so a bundle from here always passes fromBundle's checks.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("channelId", this.channelId)
    result.putLong("storyId", this.storyId)
    result.putLong("postId", this.postId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PostDetailFragmentArgs {
      bundle.classLoader = PostDetailFragmentArgs::class.java.classLoader
      val __channelId : Long
      // Each key is checked first because getLong returns 0 for a missing key, which would
      // otherwise pass silently as an id.
      if (bundle.containsKey("channelId")) {
        __channelId = bundle.getLong("channelId")
      } else {
        throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
      }
      val __storyId : Long
      if (bundle.containsKey("storyId")) {
        __storyId = bundle.getLong("storyId")
      } else {
        throw IllegalArgumentException("Required argument \"storyId\" is missing and does not have an android:defaultValue")
      }
      val __postId : Long
      if (bundle.containsKey("postId")) {
        __postId = bundle.getLong("postId")
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      return PostDetailFragmentArgs(__channelId, __storyId, __postId)
    }
  }
}
