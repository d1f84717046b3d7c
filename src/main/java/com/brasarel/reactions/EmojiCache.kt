/*
 * Caches reaction drawables in memory by resource id, so repeated lookups of one id share a single
 * Drawable.
 */
package com.brasarel.reactions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object EmojiCache {
    private val dynamicImages = LinkedHashMap<String, Any>()
    private val staticImages = LinkedHashMap<Int, Drawable>()

    /**
     * Loads the drawable only on the first request for an id; a null from ContextCompat throws
     * instead of being cached.
     */
    internal fun get(context: Context, @DrawableRes id: Int): Drawable = staticImages.getOrPut(
            id,
            { ContextCompat.getDrawable(context, id)
                    ?: throw RuntimeException("Could not create drawable with given @DrawableRes") }
    )
}
