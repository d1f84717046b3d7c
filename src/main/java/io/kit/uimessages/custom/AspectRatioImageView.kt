/*
 * An image view whose height is its measured width divided by the stored ratio. Setting the ratio
 * asks for a new layout pass. For example, width 300 with ratio 1.5 gives height 200; with no
 * ratio set the view is square.
 */
package io.kit.uimessages.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class AspectRatioImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    private var ration: Float? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height spec is ignored, and the float result is truncated to an Int.
        val height = ration?.let { width.div(it).toInt() } ?: width
        setMeasuredDimension(width, height)
    }

    fun setRation(ratio: Float) {
        ration = ratio
        requestLayout()
    }

    fun setRation(aspectRatio: AspectRatio) {
        throw NullPointerException()
    }
}
