/*
 * Binds a video item by loading its preview through MediaPicker.previewLoader, the same way as an
 * image, and fills a duration label.
 */
package io.brasarel.media_picker.adapter

import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.evtaza.media_picker.R

import io.brasarel.media_picker.IMedia
import io.brasarel.media_picker.MediaPicker

class VideoViewHolder(val containerView: View) : AbstractGalleryVH(containerView) {

    override fun bind(item: IMedia) {
        item as IMedia.Video
        val previewLoader = MediaPicker.previewLoader
        val view = containerView.findViewById<ImageView>(R.id.image)
        previewLoader.invoke(view, item.uri)
        // The duration is divided by 1000 because formatElapsedTime takes seconds; for example
        // 125000 becomes 125 and is shown as 02:05.
        containerView.findViewById<AppCompatTextView>(R.id.duration)
            .text = DateUtils.formatElapsedTime((item as IMedia.Video).duration / 1000)
    }
}
