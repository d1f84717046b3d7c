/*
 * Public entry point of the media picker. Builder captures a FragmentManager and a result
 * callback, and show hands both to MediaPickerDialog; outcomes arrive as Result.Success or
 * Result.Error. The object also holds the predefined actions and a process-wide previewLoader that
 * draws a Uri into an ImageView.
 */
package io.brasarel.media_picker

import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.evtaza.media_picker.R
import io.brasarel.media_picker.picker.MediaPickerDialog

object MediaPicker {

    class Builder {

        private val fm: FragmentManager
        /**
         * Defaults to a no-op, so calling show without setCallback discards the result.
         */
        private var block: (Result) -> Unit = {}

        constructor(activity: FragmentActivity) {
            fm = activity.supportFragmentManager
        }

        constructor(fragment: Fragment) {
            // From a fragment the child manager is used, so the dialog follows that fragment's
            // lifecycle.
            fm = fragment.childFragmentManager
        }

        fun setCallback(block: (Result) -> Unit): Builder {
            this.block = block
            return this
        }

        fun show() {
            MediaPickerDialog.show(fm, block)
        }
    }

    data class Action(val id: Long, @DrawableRes val icon: Int, @StringRes val title: Int)

    /**
     * Each predefined action has its own negative id.
     */
    val ACTION_TAKE_PHOTO: Action = Action(-2, R.drawable.mp_action_take_photo, R.string.mp_action_take_photo)
    val ACTION_TAKE_VIDEO: Action = Action(-3, R.drawable.mp_action_take_video, R.string.mp_action_take_video)
    val ACTION_PIC_IMAGE: Action = Action(-4, R.drawable.mp_action_pic_image, R.string.mp_action_pic_image)
    val ACTION_PIC_VIDEO: Action = Action(-5, R.drawable.mp_action_pic_video, R.string.mp_action_pic_video)
    val ACTION_CLIPBOARD: Action = Action(-6, R.drawable.mp_action_clipboard, R.string.mp_action_clipboard)

    /**
     * Shared by every picker; defaults to a loader that does nothing.
     */
    var previewLoader: (ImageView, Uri) -> Unit = EMPTY_IM_LOADER

    sealed class Result {
        data class Success(val mime: String, val uris: List<Uri?>): Result()
        data class Error(val t: Throwable): Result()
    }

}
