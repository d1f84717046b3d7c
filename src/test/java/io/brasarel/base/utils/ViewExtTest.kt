/*
 * Checks isAtStart on a RecyclerView of 50 rows, each 100 px tall, laid out by hand at 480 by 800
 * px inside a plain activity. It must hold at first, stop holding after a 30 px scroll, and hold
 * again after scrolling back to row 0 and laying out once more.
 */
package io.brasarel.base.utils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewExtTest {

    @Test
    fun isAtStart_onlyWhileTheFirstRowIsAtTheTop() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(io.brasarel.app.R.style.AppTheme)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 50
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
                    }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            }
        }
        activity.setContentView(list)
        // Measures and lays out directly instead of waiting for a frame. 800 px fits eight full
        // rows of 100 px.
        fun layout() {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 800)
        }
        layout()
        assertTrue(list.isAtStart())

        // 30 px is less than one row, so row 0 is still partly visible, but its top is above the
        // list's top and isAtStart must already be false.
        list.scrollBy(0, 30)
        assertFalse(list.isAtStart())

        // scrollToPosition only records the request, and the layout call that follows applies it
        // before the check.
        list.scrollToPosition(0)
        layout()
        assertTrue(list.isAtStart())
    }
}
