package io.kit.base.extentions

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

/**
 * Obtains the styled attributes, runs block on them and recycles them, even if block throws.
 */
fun AttributeSet.use(context: Context, attrs: IntArray, block: TypedArray.() -> Unit) {
    val array = context.obtainStyledAttributes(this, attrs)
    try {
        array.block()
    } finally {
        array.recycle()
    }
}
