/*
 * A FrameLayout whose height follows its width and a width-to-height ratio, parsed from a "w:h"
 * attribute at construction; setting ratio later requests a new layout.
 */
package io.brasarel.app.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.brasarel.app.R
import kotlin.jvm.JvmOverloads

class AspectRatioFrameLayout: FrameLayout {

  var ratio: Float = 1f
    set(value) {
      field = value
      requestLayout()
    }

  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
          : super(context, attrs, defStyle) {

    try {
      // A missing value means "1:1"; text that doesn't split into exactly two numbers, such as
      // "a:b", gives 1f, while "16:9" gives about 1.78.
      ratio = context.theme.obtainStyledAttributes(attrs, io.brasarel.app.R.styleable.AspectRatioFrameLayout, 0, 0).run {
        (getString(0) ?: "1:1").split(":")
          .takeIf { it.size == 2 && it.all { it.toFloatOrNull() != null } }
          ?.let { it[0].toFloat()/it[1].toFloat() } ?: 1f
      }
    }catch (e: Exception) { e.printStackTrace() }
  }

  // Height is derived from the measured width divided by the ratio
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // With ratio 2 and a 400 px width spec, the height is forced to exactly 200 px.
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
      ((MeasureSpec.getSize(widthMeasureSpec)/ratio).toInt()), MeasureSpec.EXACTLY))
  }
}
