/*
 * Converts Int, Float and Double values from dp or sp into pixels using the system display
 * metrics. The Float results come straight from TypedValue.applyDimension, and the Int variants
 * round them to the nearest whole pixel. Because Resources.getSystem() is used, the density and
 * font scale are the device-wide ones, not those of a particular Context or configuration
 * override.
 */
package io.brasarel.app.utils.android

import android.content.res.Resources
import android.util.TypedValue

import kotlin.math.roundToInt

fun Int.getDpF(): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
)

/**
 * For example, at density 2.625, 10 dp gives 26.25 px, which rounds to 26.
 */
fun Int.getDpI(): Int = this.getDpF().roundToInt()

/**
 * Same as getDpI(); its JVM getter is renamed so it does not clash with that function.
 */
val Int.dpI: Int
    @JvmName("dpIProperty")
    get() = getDpI()

fun Int.getSpF(): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
)

fun Int.getSpI(): Int = this.getSpF().roundToInt()

fun Float.getDpF(): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
)

fun Float.getDpI(): Int = this.getDpF().roundToInt()

fun Float.getSpF(): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        Resources.getSystem().displayMetrics
)

fun Float.getSpI(): Int = this.getSpF().roundToInt()

fun Double.getDpF(): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
)

fun Double.getDpI(): Int = this.getDpF().roundToInt()

fun Double.getSpF(): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        toFloat(),
        Resources.getSystem().displayMetrics
)

fun Double.getSpI(): Int = this.getSpF().roundToInt()
