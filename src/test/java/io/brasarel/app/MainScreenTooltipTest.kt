package io.brasarel.app

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import io.brasarel.tooltip.ui.Tooltip
import io.brasarel.tooltip.ui.TooltipManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView

// The onboarding tooltip of the main screen: after the first sign-in it points a user with an incomplete profile at
// completing it; a tap puts it away, and it is remembered as shown.
@RunWith(RobolectricTestRunner::class)
class MainScreenTooltipTest : AppHost() {

    @Test
    fun theCompleteProfileTooltipShowsOnTheMainScreenAndGoesOnATap() {
        userOfChannel("vic@example.com", "Vic")
        val activity = launchSignedIn("vic@example.com", "secret")

        // The showcase is added straight to the window's decor view, so it is looked for among its
        // direct children.
        fun showcase() = (activity.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }
            .filterIsInstance<MaterialShowcaseView>().firstOrNull()
        settle { showcase() != null }
        assertTrue(activity.getString(R.string.tooltips_profile) in activity.shownTexts())
        // The tooltip counts as shown once displayed, before it is tapped away.
        assertTrue(TooltipManager.isTooltipIsShown(Tooltip.CompleteProfile))

        val now = SystemClock.uptimeMillis()
        // A full tap, down then up at the same time and point near the top-left corner.
        showcase()!!.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        showcase()!!.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // The showcase leaves the decor view once dismissed.
        settle { showcase() == null }
        assertFalse(activity.getString(R.string.tooltips_profile) in activity.shownTexts())
    }
}
