package io.brasarel.lib.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.LruCache
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads notification artwork. A bitmap already loaded for the url is returned at once; otherwise
 * null is returned and the bitmap goes to cb when Glide delivers it. A null or empty url, or a
 * failed load, never calls cb.
 */
object ImageLoadHelper {
    private val cache = LruCache<String, Bitmap>(8)

    fun load(context: Context, url: String?, cb: (Bitmap) -> Unit): Bitmap? {
        if (url.isNullOrEmpty()) return null
        cache.get(url)?.let { return it }
        Glide.with(context.applicationContext)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    cache.put(url, resource)
                    cb(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        return null
    }
}
