/*
 * Binds an image item by passing its ImageView and uri to the shared MediaPicker.previewLoader;
 * the cast throws ClassCastException for any other IMedia kind.
 */
package io.brasarel.media_picker.adapter

import android.view.View
import android.widget.ImageView

import com.evtaza.media_picker.R

import io.brasarel.media_picker.IMedia
import io.brasarel.media_picker.MediaPicker

class ImageViewHolder(val containerView: View) : AbstractGalleryVH(containerView) {

    override fun bind(item: IMedia) {
        item as IMedia.Image
        val previewLoader = MediaPicker.previewLoader
        val view = containerView.findViewById<ImageView>(R.id.image)
        previewLoader.invoke(view, item.uri)
    }
}
