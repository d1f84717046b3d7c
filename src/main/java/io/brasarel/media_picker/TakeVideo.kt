/*
 * Lets a coroutine record a video with a camera app and get back the content Uri it was written
 * to, or null. createIntent reserves a video row in the media store and passes its Uri as the
 * capture output. The contract stores that Uri and an application context, which parseResult later
 * needs to return the Uri or delete the row, so one instance must see createIntent before
 * parseResult.
 */
package io.brasarel.media_picker

import android.app.Activity
import android.content.ContentValues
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

object TakeVideo {
  suspend fun launch(activity: FragmentActivity) = launch(activity.activityResultRegistry)

  suspend fun launch(fragment: Fragment) = launch(fragment.requireActivity().activityResultRegistry)

  private suspend fun launch(registry: ActivityResultRegistry): Uri? {
    return suspendCancellableCoroutine { continuation ->
      registry.register(
        "mp-take-video",
        TakeVideoContract()
      ) { result ->
        continuation.resume(result)
      }.launch(Unit)
    }
  }

  class TakeVideoContract : ActivityResultContract<Unit, Uri?>() {
    private lateinit var ctx: Context
    private lateinit var uri: Uri

    override fun createIntent(context: Context, input: Unit): Intent {
      ctx = context.applicationContext
      val time = System.currentTimeMillis()
      // Uses whole seconds, so 98765432 ms gives 98765.mp4.
      val filename = "${time / 1000}.mp4"
      val values = ContentValues()
      values.put(MediaStore.Video.Media.TITLE, filename)
      values.put(MediaStore.Video.Media.DESCRIPTION, context.applicationInfo.name)
      // A null insert result throws here, so no capture starts without a target row.
      uri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)!!
      return Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
        putExtra(MediaStore.EXTRA_OUTPUT, uri)
      }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
      if (resultCode == Activity.RESULT_OK) {
        return uri
      }
      // Capture did not succeed: remove the media entry created for it.
      ctx.contentResolver.delete(uri, null, null)
      return null
    }
  }
}
