/*
 * Lets a caller pick one image from the system gallery and get its Uri by suspending. Both public
 * launch overloads use the activity's ActivityResultRegistry, register the contract under a fixed
 * key and launch it right away; the callback resumes the coroutine with the picked Uri, or null
 * when the user cancels.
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
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object PicImage {
    class PicImageContract : ActivityResultContract<Unit, Uri?>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // Any result other than RESULT_OK, such as a cancel, yields null.
            return if (resultCode == Activity.RESULT_OK) intent?.data else null
        }
    }

    suspend fun launch(activity: FragmentActivity): Uri? {
        return launch(activity.activityResultRegistry)
    }

    suspend fun launch(fragment: Fragment): Uri? {
        // A fragment uses its host activity's registry, not its own.
        return launch(fragment.requireActivity().activityResultRegistry)
    }

    private suspend fun launch(registry: ActivityResultRegistry): Uri? {
        return suspendCancellableCoroutine { cont ->
            val launcher = registry.register(
                "mp-pic-image",
                PicImageContract()
            ) { uri -> cont.resume(uri) }
            launcher.launch(Unit)
        }
    }
}
