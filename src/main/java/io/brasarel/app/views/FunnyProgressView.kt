/*
 * Animates a field of pulsing circles as a progress effect. onMeasure rebuilds 100 randomly placed
 * dots for the measured area. start() sets the running flag and requests a draw, and each onDraw
 * then paints every dot at the current time and schedules the next frame, so the loop keeps itself
 * going until stop() clears the flag.
 */
package io.brasarel.app.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import io.kit.base.LOG
import java.util.Random

class FunnyProgressView : View{

    constructor(context: Context): super(context)
    constructor(context: Context,
                attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context,
                attrs: AttributeSet?,
                defStyleAttr: Int): super(context, attrs, defStyleAttr)



    /**
     * Each dot keeps a fixed position, a maximum radius of 10 to 29 px, a pulse period of 1000 to
     * 2999 ms and a start time taken when the dot is created.
     */
    private class Dot private constructor(
            val x: Float,
            val y:Float,
            val size:Float,
            val period:Float,
            val color:Int) {

        companion object {
            private val random = Random()

            fun create(width: Int, height: Int): Dot {
                return Dot(random.nextInt(width).toFloat(), random.nextInt(height).toFloat(), random.nextInt(20) + 10.0f, random.nextInt(2000) + 1000.0f, Color.WHITE)
            }
        }

        val start: Long = System.currentTimeMillis()

        fun draw(c: Canvas, paint: Paint, l: Long) {
            // Radius grows and shrinks once per period
            var percent: Float = (l - start).toFloat().rem(period) / (period/2);
            // This folds 1..2 back to 1..0: with a period of 2000 ms and 1500 ms elapsed, percent
            // is 1500 / 1000 = 1.5, which becomes 0.5.
            if (percent > 1) {
                percent = 1 - (percent - 1)
            }
            paint.color = color
            paint.style = Paint.Style.FILL
            c.drawCircle(x,y, size * percent, paint);
            // The same circle is drawn a second time as a light gray outline, using the 1 px
            // stroke set in init.
            paint.color = Color.LTGRAY
            paint.style = Paint.Style.STROKE
            c.drawCircle(x,y,size*percent, paint)
        }
    }

    private var mDots : ArrayList<Dot> = arrayListOf()
    private val mDotPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private fun prepareDots(width: Int, height: Int) {
        mDots.clear()
        for (i in 0 until 100) {
            mDots.add(Dot.create(width, height))
        }
    }

    init {
        mDotPaint.strokeWidth = 1f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!running) { return }

        val time = System.currentTimeMillis()
        mDots.forEach { dot ->
            dot.draw(canvas, mDotPaint, time)
        }
        // 1000 / 60 is integer division, so a frame is requested every 16 ms; no later frame is
        // queued once running is false.
        postInvalidateDelayed(1000 / 60)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        LOG.d("FunnyProgressView", "with: $w, height: $h")
        // Sizes are raised to at least 1 because Random.nextInt needs a positive bound; each
        // measure pass replaces all dots with new random ones.
        prepareDots(w.coerceAtLeast(1), h.coerceAtLeast(1))
    }

    private var running = false

    fun start() {
        this.running = true
        postInvalidate()
    }

    fun stop() {
        this.running = false
    }
}
