/*
 * Checks that LinkUtil.applyAll keeps a user link that came from HTML, adds a link for a bare web
 * address, and passes the user id to the callback when the user link is tapped. The test lays out
 * the TextView itself and sends touch events straight to its movement method. The call on
 * movementMethod only works if applyAll has set one.
 */
package io.kit.base

import android.os.SystemClock
import android.text.Spannable
import android.text.Spanned
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LinkUtilTest {

    @Test
    fun keepsMentionsLinksAddressesAndReportsTappedUser() {
        val view = TextView(RuntimeEnvironment.getApplication())
        view.layoutParams = ViewGroup.LayoutParams(1000, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.text = HtmlUtil.formatted("<a href=\"user://42\">@Ann</a> see https://example.com")
        var clickedUser: Long? = null

        LinkUtil.applyAll(view) { clickedUser = it }

        val text = view.text as Spanned
        // The URLs are sorted so the check does not depend on the order of the spans.
        val urls = text.getSpans(0, text.length, URLSpan::class.java).map { it.url }.sorted()
        assertEquals(listOf("https://example.com", "user://42"), urls)

        // Measuring and laying out at 1000 px wide gives the TextView a Layout, which is needed to
        // turn a character offset into touch coordinates.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, 1000, view.measuredHeight)
        // One pixel to the right of character 1 on the first line, plus padding, falls inside the
        // @Ann link.
        val x = view.totalPaddingLeft + view.layout.getPrimaryHorizontal(1) + 1f
        val y = view.totalPaddingTop + view.layout.getLineTop(0) + 1f
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            // A down and then an up at the same point is what the movement method treats as a
            // click on the link.
            view.movementMethod.onTouchEvent(view, view.text as Spannable, event)
        }

        assertEquals(42L, clickedUser)
    }
}
