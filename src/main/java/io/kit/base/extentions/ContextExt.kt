package io.kit.base.extentions

import android.content.Context
import android.util.TypedValue

import androidx.annotation.StringRes

import kotlin.math.roundToInt

fun Context.formatString(@StringRes res: Int, vararg args: Any?): String = getString(res, *args)

/**
 * Density-independent pixels to whole pixels for this context's display.
 */
fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).roundToInt()
