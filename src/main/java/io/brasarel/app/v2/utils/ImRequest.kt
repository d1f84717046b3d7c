/*
 * Settings for one Glide load into an ImageView; load sets visibility from isVisible, runs
 * applyRatio, then loads url with thumb as thumbnail, both with the same options.
 */
package io.brasarel.app.v2.utils

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ImRequest(val im: ImageView) {
    var thumb: String? = null
    var url: String? = null
    var options: RequestOptions = RequestOptions()
    var isVisible: () -> Boolean = { true }
    var applyRatio: (ImageView) -> Unit = {}

    fun load() {
        // GONE hides the view without reserving space, but the load below still runs.
        im.visibility = if (isVisible.invoke()) View.VISIBLE else View.GONE
        applyRatio.invoke(im)
        val thumbnail = Glide.with(im).load(thumb)
            .apply(options)
        Glide.with(im).load(url)
            .apply(options)
            .thumbnail(thumbnail)
            .into(im)
    }
}
