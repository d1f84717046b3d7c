/*
 * Converts the activity's video arguments to and from a Bundle under the keys "videoUrl" and
 * "previewUrl".
 */
package io.brasarel.video_player

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoPlayerActivityArgs(
    val videoUrl: String,
    val previewUrl: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // putString with a null value still stores the key, which fromBundle's containsKey check
        // needs.
        result.putString("videoUrl", this.videoUrl)
        result.putString("previewUrl", this.previewUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoPlayerActivityArgs {
            // The class loader is set before any values are read from the bundle.
            bundle.classLoader = VideoPlayerActivityArgs::class.java.classLoader
            val __videoUrl : String?
            if (bundle.containsKey("videoUrl")) {
                __videoUrl = bundle.getString("videoUrl")
                // A videoUrl key that is present but null is rejected, just like a missing key.
                if (__videoUrl == null) {
                    throw IllegalArgumentException("Argument \"videoUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
            }
            val __previewUrl : String?
            if (bundle.containsKey("previewUrl")) {
                // previewUrl may be null, but its key must exist. toBundle always writes the key,
                // so a round trip succeeds even when previewUrl is null.
                __previewUrl = bundle.getString("previewUrl")
            } else {
                throw IllegalArgumentException("Required argument \"previewUrl\" is missing and does not have an android:defaultValue")
            }
            return VideoPlayerActivityArgs(__videoUrl,__previewUrl)
        }
    }
}
