/*
 * Zoomable subsampling image view allowing up to tenfold zoom, with a lazily created
 * ScalingImageViewTarget bound to itself.
 */
package io.brasarel.app.views

import android.content.Context
import android.util.AttributeSet
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

class ScalingImageView constructor(context: Context, attrs: AttributeSet? = null) : SubsamplingScaleImageView(context, attrs) {

    val target: ScalingImageViewTarget by lazy { ScalingImageViewTarget(this) }

    init {
        this.maxScale = 10f
    }
}
