/*
 * Lets a coroutine take a photo with a camera app and get back the content Uri it was saved to, or
 * null. The contract first inserts an image row into the media store and hands its Uri to the
 * camera as the output target. It keeps that Uri and an application context as state so the result
 * step can return the Uri on success or delete the row otherwise. So createIntent must run before
 * parseResult on the same instance.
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

object TakePhoto {
  suspend fun launch(activity: FragmentActivity) = launch(activity.activityResultRegistry)

  suspend fun launch(fragment: Fragment) = launch(fragment.requireActivity().activityResultRegistry)

  private suspend fun launch(registry: ActivityResultRegistry): Uri? {
    return suspendCancellableCoroutine { continuation ->
      registry.register(
        "mp-take-picture",
        TakePhotoContract()
      ) { result ->
        continuation.resume(result)
      }.launch(Unit)
    }
  }

  class TakePhotoContract : ActivityResultContract<Unit, Uri?>() {
    private lateinit var ctx: Context
    private lateinit var uri: Uri

    override fun createIntent(context: Context, input: Unit): Intent {
      ctx = context.applicationContext
      val time = System.currentTimeMillis()
      // Uses whole seconds since the epoch, so 12345678 ms gives 12345.jpg.
      val filename = "${time / 1000}.jpg"
      val values = ContentValues()
      values.put(MediaStore.Images.Media.TITLE, filename)
      values.put(MediaStore.Images.Media.DESCRIPTION, context.applicationInfo.name)
      uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
      return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
        putExtra(MediaStore.EXTRA_OUTPUT, uri)
      }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
      if (resultCode == Activity.RESULT_OK) {
        // The result intent is not read; the photo is at the Uri passed as EXTRA_OUTPUT.
        return uri
      }
      // Capture did not succeed: remove the media entry created for it.
      ctx.contentResolver.delete(uri, null, null)
      return null
    }
  }
}
