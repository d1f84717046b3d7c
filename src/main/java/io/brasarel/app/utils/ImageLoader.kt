/*
 * Extension functions that start Glide requests for plain bitmaps, ImageViews and
 * SubsamplingScaleImageViews. The ImageView overloads let Glide put the result straight into the
 * view, and they change visibility only when hideIfEmpty is set. The SubsamplingScaleImageView
 * overloads instead download the image to a file and pass its path to the view from the main
 * scope. The String overload also uses the view's tag to skip an image it is already showing.
 */
package io.brasarel.app.utils

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import io.brasarel.sdk.data.Image
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Starts a bitmap request in the background. The returned future is discarded, so the result
 * reaches the caller only through the listener.
 */
fun Context.loadBitmap(url: String?, listener: RequestListener<Bitmap>) {
    Glide.with(this)
        .asBitmap()
        .addListener(listener)
        .load(url)
        .submit()
}

fun ImageView.loadImage(
    url: String?,
    hideIfEmpty: Boolean = false,
    centerCrop: Boolean = false
) {
    val options = if (centerCrop) RequestOptions().centerCrop() else RequestOptions()

    Glide.with(this)
        .load(url)
        .apply(options)
        .into(this)

    // Visibility is changed only when hideIfEmpty is true. For example, url "  " hides the view,
    // while with the flag false a hidden view stays hidden even for a real url.
    if (hideIfEmpty) {
        visibility = if (url == null || url.isBlank()) View.GONE else View.VISIBLE
    }
}

fun ImageView.loadImage(
    url: String?,
    hideIfEmpty: Boolean = false,
    options: RequestOptions = RequestOptions()
) {
    Glide.with(this)
        .load(url)
        .apply(options)
        .into(this)

    if (hideIfEmpty) {
        visibility = if (url == null || url.isBlank()) View.GONE else View.VISIBLE
    }
}

fun SubsamplingScaleImageView.loadImage(image: Image) {
    Glide.with(this)
        .asFile()
        .addListener(object : RequestListener<File> {
            // Returning true marks the failure as handled. Nothing is set, so the view keeps
            // whatever it showed before.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<File>,
                isFirstResource: Boolean
            ): Boolean = true

            override fun onResourceReady(
                resource: File,
                model: Any,
                target: Target<File>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Like the String overload, the view update is posted to the main scope, but this
                // records no tag.
                MainScope().launch {
                    // Glide can call the listener off the main thread, so the view update is
                    // launched in MainScope, which runs on the main dispatcher.
                    setImage(ImageSource.uri(resource.absolutePath))
                }
                return true
            }
        })
        .load(image.url)
        .submit()
}

fun SubsamplingScaleImageView.loadImage(image: String) {
    // The tag holds the last image shown, so the same one isn't loaded again
    if (tag == image) {
        return
    }
    // The tag is written only after the file is shown, so each repeated call with the same string
    // made before that point starts a new request.
    Glide.with(this)
        .asFile()
        .addListener(object : RequestListener<File> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<File>,
                isFirstResource: Boolean
            ): Boolean = true

            override fun onResourceReady(
                resource: File,
                model: Any,
                target: Target<File>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                MainScope().launch {
                    setImage(ImageSource.uri(resource.absolutePath))
                    // The tag is set after setImage, so a failed load leaves the tag unchanged and
                    // the same string can be loaded again later.
                    tag = image
                }
                return true
            }
        })
        .load(image)
        .submit()
}
