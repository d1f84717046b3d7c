/*
 * Configures and shows a media picker dialog. Builder gathers a list of Options, a Style and a
 * callback, and show() passes all three to a new MediaPickerDialog and displays it through the
 * given FragmentManager. The companion's functions make preset Options, each with a fixed id plus
 * a title, icon and MIME filter that callers may override. Style only carries display values, each
 * with a default.
 */
package io.kit.media_picker

import android.graphics.Color
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager

class MediaPicker {
    class Builder {
        /**
         * Options accumulate across addOptions calls in insertion order, and duplicates are kept.
         */
        private val options = ArrayList<Option>()
        private var style: Style = Style()
        /**
         * The default is a no-op, so show() works even if setCallback was never called.
         */
        private var block: (option: Option, selected: List<Uri>) -> Unit = { _, _ -> }

        fun addOptions(options: List<Option>): Builder {
            this.options.addAll(options)
            return this
        }

        fun setCallback(block: (option: Option, selected: List<Uri>) -> Unit): Builder {
            this.block = block
            return this
        }

        /**
         * Replaces the whole Style; there is no per-field merge.
         */
        fun setStyle(style: Style): Builder {
            this.style = style
            return this
        }

        /**
         * Fields are assigned before show(), and the dialog is returned so the caller keeps a
         * handle to it.
         */
        fun show(fm: FragmentManager): MediaPickerDialog {
            val dialog = MediaPickerDialog()
            dialog.options = options
            dialog.style = style
            dialog.callback = block
            dialog.show(fm, "MediaPickerDialog")
            return dialog
        }
    }

    class Style constructor(
        val title: String? = "Complete with",
        val iconTint: Int = Color.WHITE,
        val backTint: Int = Color.BLUE,
        val titleColor: Int = Color.BLACK,
        val titleSize: Float = 14f,
        val columns: Int = 3,
        val minColumns: Int = 3
    )

    // Option ids: 30001 camera, 30002 gallery, 30003 video, 30004 video gallery, 30005 audio.
    companion object {
        /**
         * Arguments override only the title, icon and filter: photo(mimeType = "image/png") still
         * has id 30001.
         */
        fun photo(
            @StringRes title: Int = R.string.media_picker_action_camera,
            @DrawableRes icon: Int = R.drawable.type_media_picker_camera,
            mimeType: String = "image/*"
        ): Option {
            return Option(30001, title, icon, mimeType)
        }

        fun photoGallery(
            @StringRes title: Int = R.string.media_picker_action_gallery,
            @DrawableRes icon: Int = R.drawable.type_media_picker_gallery,
            mimeType: String = "image/*"
        ): Option {
            return Option(30002, title, icon, mimeType)
        }

        fun video(
            @StringRes title: Int = R.string.media_picker_action_video,
            @DrawableRes icon: Int = R.drawable.type_media_picker_video,
            mimeType: String = "video/*"
        ): Option {
            return Option(30003, title, icon, mimeType)
        }

        fun videoGallery(
            @StringRes title: Int = R.string.media_picker_action_video_gallery,
            @DrawableRes icon: Int = R.drawable.type_media_picker_video_gallery,
            mimeType: String = "video/*"
        ): Option {
            return Option(30004, title, icon, mimeType)
        }

        fun audio(
            @StringRes title: Int = R.string.media_picker_action_audio,
            @DrawableRes icon: Int = R.drawable.type_media_picker_audio,
            mimeType: String = "audio/*"
        ): Option {
            return Option(30005, title, icon, mimeType)
        }
    }
}
