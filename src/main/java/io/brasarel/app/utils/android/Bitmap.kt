/*
 * Turns a drawable resource into a Bitmap. Bitmap drawables hand back their own bitmap, and vector
 * drawables are drawn onto a new ARGB_8888 bitmap at their intrinsic size. Any other type,
 * including a null lookup result, throws IllegalArgumentException.
 */
package io.brasarel.app.utils.android

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

fun Context.getBitmapFromDrawable(@DrawableRes drawableResId: Int): Bitmap {
    val drawable = AppCompatResources.getDrawable(this, drawableResId)
    return when (drawable) {
        is BitmapDrawable ->
            drawable.bitmap
        is VectorDrawableCompat, is VectorDrawable -> {
            val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Bounds must be set before drawing, because a drawable's default bounds are empty and
            // it would render nothing.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
        else -> throw IllegalArgumentException("unsupported drawable type")
    }
}
