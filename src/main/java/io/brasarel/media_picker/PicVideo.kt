/*
 * Lets a coroutine pick a video through the system picker and get back its content Uri, or null.
 * Each public launch resolves an activity's result registry. The private launch registers the
 * contract there under a fixed key, launches it, and suspends until the result callback resumes it
 * with what the contract parsed from the picker's reply.
 */
package io.brasarel.media_picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Picks a video from the device's media store.
 */
object PicVideo {
  suspend fun launch(activity: FragmentActivity) = launch(activity.activityResultRegistry)

  /**
   * Uses the host activity's registry; requireActivity throws if the fragment is not attached.
   */
  suspend fun launch(fragment: Fragment) = launch(fragment.requireActivity().activityResultRegistry)

  private suspend fun launch(registry: ActivityResultRegistry): Uri? {
    return suspendCancellableCoroutine { continuation ->
      registry.register(
        "mp-pic-video",
        PicVideoContract()
      ) { result ->
        continuation.resume(result)
      }.launch(Unit)
    }
  }

  class PicVideoContract : ActivityResultContract<Unit, Uri?>() {
    override fun createIntent(context: Context, input: Unit): Intent {
      return Intent(
        Intent.ACTION_PICK,
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
      )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
      return if (resultCode == Activity.RESULT_OK && intent != null) {
        intent.data
      } else {
        null
      }
    }
  }
}
