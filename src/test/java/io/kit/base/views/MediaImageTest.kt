/*
 * Checks that MediaImage takes its width from the measure spec and sets its height as that width
 * times the media_aspect_ratio attribute.
 */
package io.kit.base.views

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import io.kit.base.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaImageTest {

    @Test
    fun heightFollowsTheAspectRatioAttribute() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(io.brasarel.app.R.style.AppTheme)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.media_aspect_ratio, "0.5")
            .build()

        val view = MediaImage(activity, attrs)
        // The width is fixed at 400 and the height may be at most 1000. With a ratio of 0.5 the
        // height comes out as 400 × 0.5 = 200, which is inside the limit.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST)
        )

        assertEquals(400, view.measuredWidth)
        assertEquals(200, view.measuredHeight)
    }
}
