/*
 * Opens an image crop screen with guidelines shown and suspends until the user finishes it.
 * launchImagePicker registers ImagePickerContract under a fixed key, launches it, and resumes with
 * the Uri that parseResult extracts, or with null.
 */
package io.brasarel.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object ImagePickerHelper {

    /**
     * returns [Uri] representing the bitmap cropped by user
     */
    suspend fun launchImagePicker(fragment: Fragment) =
        fragment.requireActivity().activityResultRegistry.let { registry ->
            suspendCoroutine<Uri?> {
                // The registry callback receives parseResult's output directly, so no further
                // mapping happens here.
                registry.register("pick-image", ImagePickerContract()) { uri ->
                    it.resume(uri)
                }.launch(Unit)
            }
        }

    private class ImagePickerContract : ActivityResultContract<Unit, Uri?>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .getIntent(context)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // Any result code other than RESULT_OK, such as the user backing out, yields null
            // without reading the intent.
            return if (resultCode == Activity.RESULT_OK) {
                CropImage.getActivityResult(intent).uri
            } else null
        }
    }
}
