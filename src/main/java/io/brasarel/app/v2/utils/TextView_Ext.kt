/*
 * Sets a TextView's compound drawables from drawable resource ids, and its text color from a color
 * resource. applyCompoundDrawables lets each drawable keep its intrinsic size.
 * applyCompoundDrawablesWithSizes sets bounds itself before calling setCompoundDrawables, which
 * draws each drawable at the bounds already set on it.
 */
package io.brasarel.app.v2.utils

import android.widget.TextView

import androidx.core.content.ContextCompat

import io.kit.base.dpI

fun TextView.applyCompoundDrawables(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null
) {
    // A null id gives no drawable, so any side not passed is cleared, because all four sides are
    // replaced together.
    val drawableStart = start?.let { ContextCompat.getDrawable(context, it) }
    val drawableTop = top?.let { ContextCompat.getDrawable(context, it) }
    val drawableEnd = end?.let { ContextCompat.getDrawable(context, it) }
    val drawableBottom = bottom?.let { ContextCompat.getDrawable(context, it) }

    setCompoundDrawablesWithIntrinsicBounds(
        drawableStart,
        drawableTop,
        drawableEnd,
        drawableBottom
    )
}

fun TextView.applyCompoundDrawablesWithSizes(
    start: Pair<Int, Int?>? = null,
    top: Pair<Int, Int?>? = null,
    end: Pair<Int, Int?>? = null,
    bottom: Pair<Int, Int?>? = null
) {
    val drawableStart = start?.let {
        ContextCompat.getDrawable(context, it.first)?.apply {
            if (it.second != null) {
                // The second value, passed through dpI, sets both width and height, so the
                // drawable is drawn square whatever its own aspect ratio.
                setBounds(0, 0, it.second!!.dpI, it.second!!.dpI)
            } else setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }
    val drawableTop = top?.let {
        ContextCompat.getDrawable(context, it.first)?.apply {
            if (it.second != null) {
                setBounds(0, 0, it.second!!.dpI, it.second!!.dpI)
            } else setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }
    val drawableEnd = end?.let {
        ContextCompat.getDrawable(context, it.first)?.apply {
            if (it.second != null) {
                setBounds(0, 0, it.second!!.dpI, it.second!!.dpI)
            } else setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }
    val drawableBottom = bottom?.let {
        ContextCompat.getDrawable(context, it.first)?.apply {
            if (it.second != null) {
                setBounds(0, 0, it.second!!.dpI, it.second!!.dpI)
            } else setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }

    // Every non-null drawable got bounds above, which setCompoundDrawables needs in order to size
    // it.
    setCompoundDrawables(
        drawableStart,
        drawableTop,
        drawableEnd,
        drawableBottom
    )
}

/**
 * resId must be a color resource; it is resolved through the view's context.
 */
fun TextView.setTextColorRes(resId: Int) = setTextColor(ContextCompat.getColor(context, resId))
