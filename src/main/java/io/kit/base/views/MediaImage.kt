package io.kit.base.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import io.kit.base.R
import io.kit.base.extentions.use
import io.kit.base.extentions.visible

class MediaImage @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    val image: ImageView
    private val mCopyright: TextView
    private var mRatio: Float? = null

    init {
        inflate(context, R.layout.view_media_image, this)
        image = findViewById<ImageView>(R.id.view_media_image_image)!!
        mCopyright = findViewById<TextView>(R.id.view_media_image_copyright)!!
        mCopyright.paint.setShadowLayer(5.0f, 2.5f, 2.5f, Color.BLACK)

        attrs?.use(context, R.styleable.MediaImage) {
            // -1 is the default for a missing attribute and maps to null, meaning no ratio.
            mRatio = getFloat(R.styleable.MediaImage_media_aspect_ratio, -1f).let {
                if (it == -1f) null else it
            }
        }
    }

    /**
     * Reads 0 while no ratio is set. Setting any value, even 0, replaces the null and requests a
     * new layout.
     */
    var ratio: Float
        get() = mRatio ?: 0f
        set(value) {
            mRatio = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        // With a ratio, height is width times ratio: width 1000 and ratio 0.5 give height 500.
        val heightSize = mRatio?.let {
            (widthSize * it).toInt()
        } ?: View.MeasureSpec.getSize(heightMeasureSpec)
        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY))
    }

    @SuppressLint("SetTextI18n")
    fun setCopyright(copyright: String?) {
        mCopyright.text = "©$copyright"
        // The caption is hidden for null or empty input, whatever text was set above.
        mCopyright.visible(!copyright.isNullOrEmpty())
    }

}
