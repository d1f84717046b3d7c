/*
 * Draws a blue bar from the left edge whose width is a percentage of the view's width. Each
 * setProgress call triggers a redraw.
 */
package io.kit.base.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class HorizontalProgress @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {

    private var mProgress: Int = 0
    private val mPaint: Paint = Paint().apply {
        color = Color.BLUE
    }
    private val mRect: Rect = Rect()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Only values 1 through 99 draw anything; 0, 100 and out-of-range values leave the view
        // blank. For example, width 400 and progress 25 give a right edge of 100.
        if (mProgress in 1..99) {
            mRect.top = 0
            mRect.left = 0
            mRect.bottom = height
            // Sets right, so the rectangle spans from the view's left edge to the progress
            // point.
            mRect.right = (width * mProgress / 100f).toInt()
            canvas.drawRect(mRect, mPaint)
        }
    }

    fun setProgress(progress: Int) {
        mProgress = progress
        // postInvalidate lets setProgress be called off the UI thread.
        postInvalidate()
    }

}
