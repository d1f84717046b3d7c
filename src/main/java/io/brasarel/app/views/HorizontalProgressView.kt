/*
 * Draws a bar in the accent color that starts at the left edge and is as wide as the percentage
 * held in process. Setting process redraws the view, and a null value draws nothing.
 */
package io.brasarel.app.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import io.brasarel.app.R

class HorizontalProgressView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
                                                       : View(context, attrs, defStyle){


    val rect: Rect = Rect(0,0,0,0)
    val paint: Paint = Paint()
    var process: Int? = null
        set(value) {
            // A finished progress (100) resets the bar to 0
            field = if (value == 100) 0 else value
            postInvalidate()
        }

    init {
        this.paint.color = ContextCompat.getColor(context, R.color.colorAccent)
    }

    override fun onDraw(canvas: Canvas) {
        process?.let {
            rect.bottom = height
            // The width is one percent of the view times the value: in a 400 px wide view, process
            // 25 fills 0..100 px, while top and left stay 0.
            rect.right = (width / 100.0f * it).toInt()
            canvas.drawRect(rect, paint)
        }
    }

}
