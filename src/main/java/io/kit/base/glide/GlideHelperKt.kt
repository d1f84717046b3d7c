package io.kit.base.glide

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import java.util.Locale

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Returning false from both listener methods lets Glide go on with its normal handling of the
 * target after the callback has run.
 */
private fun <T> callbacks(builder:RequestBuilder<T>, onLoaded:(T?)-> Unit, onFailed:()-> Unit):RequestBuilder<T> {
    val b =builder.addListener(object : RequestListener<T> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
            onFailed();
            return false
        }

        override fun onResourceReady(resource: T?, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            onLoaded(resource)
            return false
        }
    });
    return b
}

/**
 * A null or empty key calls back at once with null and starts no request. Otherwise the bitmap is
 * centre-cropped to 512×512, and success or failure reaches onLoaded only through the listener.
 */
fun Context.loadBitmap(key: String?, onLoaded: (Bitmap?) -> Unit) {
    if (key.isNullOrEmpty()) {
        onLoaded(null)
        return
    }
    var builder = Glide.with(this)
        .asBitmap()
        .load(key.toString())
    builder=callbacks(builder, { onLoaded(it) }, { onLoaded(null) })
    builder.apply(RequestOptions().centerCrop())
          .submit(512,512);
}

/**
 * Suspends until loadBitmap calls back, resuming with the bitmap, or with null on an empty key or
 * a failed load.
 */
suspend fun Context.loadBitmapAsync(key: String?)  = suspendCoroutine<Bitmap?> { continuation ->
    loadBitmap(key) {
        continuation.resume(it)
    }

};

fun ImageView.loadCircleAvatar(name: String, key: String?, isGroup: Boolean = true) {
    context.registerTextImages()
    // This initials image is used as the thumbnail, so it shows while the request for key loads.
    // Both requests are circle-cropped.
    val textRequest = Glide.with(this).load(textImage(name, isGroup))
        .apply(RequestOptions().circleCrop())
    Glide.with(this).load(key).thumbnail(textRequest)
        .apply((RequestOptions.priorityOf(Priority.LOW).format(DecodeFormat.PREFER_RGB_565) as RequestOptions).circleCrop())
        .into(this)

}

fun ImageView.loadImage(
    key: String?,
    vis: Boolean = false,
    imThumb: Boolean = false,
) {
    var ro = RequestOptions();
    if(imThumb)ro = ro.centerCrop()
    Glide.with(this)
        .load(key)
        .apply(ro)
        .into(this)
    // Visibility follows only whether key is blank, not whether the load succeeds.
    if (vis) {
        this.visibility = if (key.isNullOrBlank())
            View.GONE
        else
            View.VISIBLE
    }
}

/**
 * Keeps the first character of each space-separated word, at most two. "Ada Lovelace" gives "AL",
 * and empty words from doubled spaces are dropped. With isGroup it uses userAcronym instead.
 */
fun textImage(name: String, isGroup: Boolean = false): String {
    if (isGroup) return userAcronym(name)
    return TextImage.makeUrl(
        name.split(" ").mapNotNull { it.firstOrNull() }.joinToString("", limit = 2, truncated = "")
    )
}

private fun userAcronym(name: String): String {
    // Removes characters outside the allowed set before uppercasing, so "o'neil smith" becomes
    // "ONEIL SMITH" and then "OS".
    val acronym = name.replace(Regex("[^a-zA-Z0-9äÄöÖüÜß\u1E9E ]"), "")
        .uppercase(Locale.getDefault()).split(" ")
        .mapNotNull { it.firstOrNull() }.joinToString("", limit = 2, truncated = "")

    return TextImage.makeUrl(acronym)

}
