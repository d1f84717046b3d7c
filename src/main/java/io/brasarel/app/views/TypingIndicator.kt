/*
 * Draws a row of dots in which one dot at a time grows from the minimum to the maximum size and
 * back, with the pulse stepping left to right forever. Count, sizes, gap, colour and cycle length
 * are read once from styled attributes in the constructor, which also fixes the dot centres and
 * builds an infinitely repeating animator. The animator runs from attach to detach, writes its
 * value into state and invalidates. onDraw turns that value into a scale factor per dot.
 */
package io.brasarel.app.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import io.brasarel.app.R
import io.brasarel.app.utils.android.getDpF
import kotlin.math.floor

class TypingIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : View(context, attrs, defStyle) {

    val paint: Paint

    /**
     * Runs from 0 to the dot count; the integer part picks the pulsing dot, the fraction its
     * phase.
     */
    private var state = 0f

    private var mDotCount = 3

    private var mMaxSize = 10f.getDpF()
    private var mMinSize = 2f.getDpF()

    private var mAnimationDuration = 300

    private var mDotPadding = 1f.getDpF()

    private val centres: List<Float>

    private val animator: ValueAnimator

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.GRAY

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.TypingIndicator, 0, 0)
        try {
            mDotCount = typedArray.getInt(R.styleable.TypingIndicator_ti_dotCount, 3)
            mMinSize = typedArray.getDimension(R.styleable.TypingIndicator_ti_minSize, 2f.getDpF())
            mMaxSize = typedArray.getDimension(R.styleable.TypingIndicator_ti_maxSize, 10f.getDpF())
            mDotPadding = typedArray.getDimension(R.styleable.TypingIndicator_ti_padding, 0f)
            mAnimationDuration = typedArray.getInt(R.styleable.TypingIndicator_ti_animationDuration, 300)
            paint.color = typedArray.getColor(R.styleable.TypingIndicator_ti_dotColor, Color.GRAY)
        } finally {
            typedArray.recycle()
        }

        // Dot i is centred at left padding plus i dot widths plus i gaps plus half a dot; with
        // 10px dots, 2px gaps and no padding, the centres are 5, 17 and 29. These are computed
        // once, so later padding changes do not move the dots.
        centres = (0 until mDotCount).map { paddingLeft + (it * mMaxSize) + it * mDotPadding + mMaxSize / 2 }

        animator = ValueAnimator.ofFloat(0f, mDotCount.toFloat()).apply {
            addUpdateListener { onAnimationValueChanged(it) }
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = mAnimationDuration.toLong()
        }
    }

    private fun onAnimationValueChanged(animator: ValueAnimator) {
        state = animator.animatedValue as Float
        postInvalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Only the dot whose index matches the animation value pulses: it grows in the first half, shrinks in the second.
        val animationValues = (0 until mDotCount).map {
            when {
                floor(state.toDouble()) != it.toDouble() -> 0f
                // At state 1.25 dot 1 gets 0.5, at 1.5 it peaks at 1, and at 1.75 it gets 1 - 0.25
                // * 2 = 0.5.
                state % 1 <= 0.5 -> (state % 1) * 2
                else -> 1 - ((state % 1) - 0.5f) * 2
            }
        }

        centres.forEachIndexed { index, centre ->
            canvas.drawCircle(
                centre,
                paddingTop + mMaxSize / 2,
                (mMinSize + (mMaxSize - mMinSize) * animationValues[index]) / 2f,
                paint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure specs from the parent are ignored: the width fits every dot, the gaps between
        // them and the padding, and the height fits one dot plus padding.
        val measuredWidth: Int = (paddingLeft + mDotCount * mMaxSize + (mDotCount - 1) * mDotPadding + paddingRight).toInt()
        val measuredHeight: Int = (paddingTop + mMaxSize + paddingBottom).toInt()
        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
