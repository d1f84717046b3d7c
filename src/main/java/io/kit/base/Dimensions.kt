package io.kit.base

import android.content.res.Resources
import android.util.TypedValue

import kotlin.math.roundToInt

/**
 * Uses the system display metrics, so no context is needed.
 */
fun Int.getDpF(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
)

fun Int.getDpI(): Int = this.getDpF().roundToInt()

/**
 * Same as getDpI(); its JVM getter is renamed so it does not clash with that function.
 */
val Int.dpI: Int
    @JvmName("dpIProperty")
    get() = getDpI()
