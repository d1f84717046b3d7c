package io.brasarel.app.v2.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.Toolbar

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

import io.kit.base.views.MediaImage
import io.brasarel.app.v2.entities.Media
import io.brasarel.app.v2.entities.Ratio

/**
 * Runs block with the loaded resource on success; returning false from both callbacks lets Glide
 * go on and update the target as usual.
 */
fun <TranscodeType : Any?> RequestBuilder<TranscodeType>
        .addOnSuccessListener(block: (TranscodeType) -> Unit): RequestBuilder<TranscodeType> {
    return addListener(object : RequestListener<TranscodeType> {
        override fun onResourceReady(
            resource: TranscodeType,
            model: Any?,
            target: Target<TranscodeType>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            block(resource)
            return false // allow view to update
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<TranscodeType>?,
            isFirstResource: Boolean
        ): Boolean = false // allow view to handle
    })
}

fun ImageView.imageLoader(): ImageRequestLoader = ImageRequestLoader(this)

/**
 * The block configures a fresh ImRequest, and the load starts as soon as it returns.
 */
fun ImageView.loadImage(block: ImRequest.() -> Unit) {
    val request = ImRequest(this)
    block.invoke(request)
    request.load()
}

fun MediaImage.loadImage(
    image: String,
    thumb: String = "",
    copiright: String = "",
    ratio: Ratio? = null
) {
    Glide.with(context).load(image)
        .into(this.image)
    setCopyright(copiright)
    // Ratio.value is inverted: a value of 2 sets 0.5, and a null ratio sets 1.
    this.ratio = ratio?.let { 1f / it.value } ?: 1f
}

fun MediaImage.loadImage(image: Media.Image) {
    loadImage(image.url, image.thumb, image.copiright.rightholder, image.size.ratio)
}

fun MediaImage.loadImage(image: Media.Video) {
    // Video and audio pass their thumb as the image to load.
    loadImage(image.thumb, image.thumb, image.copiright.rightholder, image.size.ratio)
}

fun MediaImage.loadImage(image: Media.Audio) {
    loadImage(image.thumb, image.thumb, image.copiright.rightholder, image.size.ratio)
}

fun Toolbar.loadImage(url: String?, thumb: String?) {
    val thumbnail = Glide.with(this).asDrawable()
        .load(thumb)
    Glide.with(this).asDrawable()
        .load(url)
        .thumbnail(thumbnail)
        .into(object : CustomViewTarget<Toolbar, Drawable>(/*view*/ this) {
            override fun onLoadFailed(errorDrawable: Drawable?) {}
            override fun onResourceCleared(placeholder: Drawable?) {}
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                view.navigationIcon = resource
            }
        })
}
