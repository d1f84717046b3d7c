/*
 * Checks that TooltipManager puts a MaterialShowcaseView with the tooltip's text over a target
 * view. It also checks that a tooltip is recorded as shown, either from the show callback or
 * through skip, and that clear forgets the record. Each test calls init with the application
 * first. tearDown clears the manager after every test, so shown keys from one test do not carry
 * into the next. showcaseIn looks for the showcase among the decor view's direct children, and tap
 * dismisses it with a down and up pair.
 */
package io.brasarel.tooltip

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import io.brasarel.tooltip.ui.Tooltip
import io.brasarel.tooltip.ui.TooltipManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView

// A plain Application: the app's own would start Koin with every module itself.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TooltipManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = TooltipManager.clear()

    private fun showcaseIn(activity: FragmentActivity): MaterialShowcaseView? {
        val decor = activity.window.decorView as ViewGroup
        // Only direct children of the decor are searched, so the showcase must be attached
        // straight to the decor; the result is null once it has been removed.
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<MaterialShowcaseView>().firstOrNull()
    }

    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        // A down and an up at (1,1) with the same timestamps make one tap inside the view's
        // bounds.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun aTooltipShowsOverItsTarget_isRememberedOnceShown_andGoesOnTouch() {
        TooltipManager.init(app)
        // setup() takes the activity through create, start and resume, so its window and decor
        // view exist before the tooltip is shown.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val target = View(activity)
        // The target gets a fixed 100 by 100 size inside the frame.
        activity.setContentView(FrameLayout(activity).apply { addView(target, 100, 100) })
        assertFalse(TooltipManager.isTooltipIsShown(Tooltip.Chat))

        // As MainFragment does: the tooltip is marked shown from the show callback.
        TooltipManager.showTooltip(activity, Tooltip.Chat, target) { TooltipManager.setTooltipIsShown(Tooltip.Chat) }
        // Runs the tasks pending on the main looper, so anything the show step posts has happened
        // before the checks below.
        shadowOf(Looper.getMainLooper()).idle()

        val showcase = showcaseIn(activity)
        assertNotNull(showcase)
        assertEquals(View.VISIBLE, showcase!!.visibility)
        // single() fails unless the showcase has exactly one direct TextView child.
        val text = (0 until showcase.childCount).map { showcase.getChildAt(it) }.filterIsInstance<TextView>().single()
        // The expected text is read from the io.kit.ui string resource rather than written as a
        // literal.
        assertEquals(app.getString(io.kit.ui.R.string.tooltips_chat), text.text.toString())
        // The key Tooltip.canShow consults now says shown, so the tooltip is not offered again.
        assertTrue(TooltipManager.isTooltipIsShown(Tooltip.Chat))
        assertTrue(TooltipManager.isShown(Tooltip.Chat.key))
        // Dashboard was never shown, so the record is kept per key and not as one global flag.
        assertFalse(TooltipManager.isShown(Tooltip.Dashboard.key))

        tap(showcase)
        // After the tap the showcase is gone from the decor, not just hidden.
        assertNull(showcaseIn(activity))

        TooltipManager.clear()
        assertFalse(TooltipManager.isTooltipIsShown(Tooltip.Chat))
    }

    @Test
    fun skippingATooltipCountsAsShown() {
        TooltipManager.init(app)
        // skip needs no activity or view to record a tooltip.
        TooltipManager.skip(Tooltip.ChannelSwitcher)
        assertTrue(TooltipManager.isShown(Tooltip.ChannelSwitcher.key))
    }
}
