/*
 * Chained builder for a Glide load into an ImageView, where each setter stores a value and returns
 * this loader.
 */
package io.brasarel.app.v2.utils

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ImageRequestLoader(val image: ImageView) {
    private var thumb: String? = null
    private var url: String? = null
    private var options: RequestOptions = RequestOptions()
    private var hideIfEmpty: Boolean = false

    fun cicleCrop(): ImageRequestLoader {
        // The circle crop goes into the shared options, which load applies to both the thumbnail
        // and the main request.
        options = options.circleCrop()
        return this
    }

    fun setThumbUrl(thumb: String?): ImageRequestLoader {
        this.thumb = thumb
        return this
    }

    fun setImageUrl(url: String?): ImageRequestLoader {
        this.url = url
        return this
    }

    fun hideifEmpty(hideIfEmpty: Boolean): ImageRequestLoader {
        this.hideIfEmpty = hideIfEmpty
        return this
    }

    fun load() {
        val loader = Glide.with(image).load(url)
        val thumb = thumb
        thumb?.let {
            loader.thumbnail(Glide.with(image).load(it).apply(options))
        }
        loader.apply(options).into(image)
        // The flag is true only when hideIfEmpty is set and both URLs are null or blank; for
        // example url "" and thumb null with hideIfEmpty true gives true.
        image.setGoneOrVisible(hideIfEmpty && url.isNullOrBlank() && thumb.isNullOrBlank())
    }
}
