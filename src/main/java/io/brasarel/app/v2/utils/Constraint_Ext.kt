/*
 * Sets the ConstraintLayout dimension ratio of a view, either from a ratio string or from a width
 * and height pair; views whose params are not ConstraintLayout params are left unchanged.
 */
package io.brasarel.app.v2.utils

import android.util.Log
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

infix fun View.dimensionRatio(ratio: String) {
    (layoutParams as? ConstraintLayout.LayoutParams)?.also {
        it.dimensionRatio = ratio
    } ?: kotlin.run {
        Log.e("Utils", "dimensionRatio(ratio) can't be applied to view outside ConstraintLayout")
    }
}

fun View.dimensionRatio(ratioWidth: Int?, ratioHeight: Int?, default: String = "16:9") {
    (layoutParams as? ConstraintLayout.LayoutParams)?.let {
        // Width 4 and height 3 give "4:3"; a null, zero or negative value on either side gives
        // default, which is "16:9" unless overridden.
        it.dimensionRatio = if (ratioWidth == null || ratioWidth <= 0) {
            default
        } else if (ratioHeight == null || ratioHeight <= 0) {
            default
        } else {
            "$ratioWidth:$ratioHeight"
        }
        Log.d(
            "VIEW", "dimensionRatio() called with: " +
                    "width = $ratioWidth, height = $ratioHeight, default = $default"
        )
    }
}
