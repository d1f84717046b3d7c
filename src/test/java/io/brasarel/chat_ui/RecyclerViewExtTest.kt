/*
 * Lays out a 50-row RecyclerView by hand, with 100 px rows in an 800 px high list, registers
 * onScrollStoppedAt and smooth-scrolls to the last row. The callback collects pairs of item count
 * and last visible position. Once the scroll has run out, the latest pair must be 50 and 49.
 */
package io.brasarel.chat_ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecyclerViewExtTest {

    @Test
    fun reportsCountAndLastVisibleWhenScrollingStops() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 50
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                        // A fixed 100 px height in RecyclerView.LayoutParams gives eight visible
                        // rows in the 800 px list, so the last row starts off screen.
                        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
                    }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            }
        }
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)

        // Every reported stop is kept, but only the last one is asserted.
        val stops = mutableListOf<Pair<Int, Int>>()
        list.onScrollStoppedAt { count, last -> stops += count to last }

        list.smoothScrollToPosition(49)
        // Smooth scrolling advances on the main looper. Idling it for 10 seconds of fake time lets
        // the scroll run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        // 50 is the adapter's item count and 49 is the index of the last row.
        assertEquals(50 to 49, stops.last())
    }
}
