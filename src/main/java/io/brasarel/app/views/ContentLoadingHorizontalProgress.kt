package io.brasarel.app.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import io.brasarel.app.R
import kotlin.jvm.JvmOverloads

/**
 * A bar view that fills progress/max of its width from the left in the secondary brand color, and
 * is visible only while progress lies strictly between 0 and max.
 */
class ContentLoadingHorizontalProgress @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
)
  : View(context, attrs, defStyle), ContentProgress {

  private var max = 100f
  private var progress = 0f

  private val paint = Paint().apply {
    color = ContextCompat.getColor(context, R.color.brasarel_secondary)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    canvas.drawRect(0f, 0f, (progress/max)*width, height.toFloat(), paint)
  }

  override fun setMax(max: Float) {
    this.max = max
    invalidate()
  }

  override fun setProgress(progress: Float) {
    this.progress = progress
    // At progress 0 or at max, such as 100 of 100, the bar hides itself; setMax alone never
    // changes visibility.
    visibility = if (progress > 0 && progress < max) VISIBLE else GONE
    invalidate()
  }
}
