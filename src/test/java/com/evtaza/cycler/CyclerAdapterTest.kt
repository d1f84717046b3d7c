/*
 * Builds a Cycler adapter whose two CellDelegates are chosen for each item by their conforms
 * predicates. It puts the adapter in a real RecyclerView inside an activity and lays the list out
 * at a fixed size so the rows get bound. It then checks what each delegate bound and which views
 * pass presses to onPress.
 */
package com.evtaza.cycler

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CyclerAdapterTest {

    @Test
    fun setData_bindsEachItemWithItsDelegate_andRoutesPresses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(io.brasarel.app.R.style.AppTheme)
        val pressed = mutableListOf<Any>()

        val adapter = Cycler.adapter<Any> {
            // Strings: one line, the whole cell is pressable.
            register(CellDelegate<String>(android.R.layout.simple_list_item_1).apply {
                conforms { it is String }
                bind { s -> (containerView as TextView).text = "text $s" }
                onPress { _, s -> pressed += s!! }
            })
            // Numbers: two lines, only the second line is pressable.
            register(CellDelegate<Int>(android.R.layout.simple_list_item_2).apply {
                conforms { it is Int }
                bind { n -> containerView.findViewById<TextView>(android.R.id.text1)!!.text = "number $n" }
                onPress(android.R.id.text2) { _, n -> pressed += n!! * 10 }
            })
        }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)

        adapter.setData(listOf("a", 7, "b"))
        // RecyclerView creates and binds view holders only during layout. Without this measure and
        // layout pass, findViewHolderForAdapterPosition would return null for every position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)

        fun cell(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals("text a", (cell(0) as TextView).text.toString())
        assertEquals("number 7", cell(1).findViewById<TextView>(android.R.id.text1)!!.text.toString())
        assertEquals("text b", (cell(2) as TextView).text.toString())
        // Items a and b both conform to the String delegate and so share a view type, while 7 gets
        // the Int delegate's type.
        assertEquals(adapter.getItemViewType(0), adapter.getItemViewType(2))

        cell(2).performClick()
        cell(1).performClick()  // not the pressable view: nothing
        cell(1).findViewById<View>(android.R.id.text2)!!.performClick()
        // Cell 2's click adds b, and the click on text2 of cell 1 adds 7 × 10 = 70. The list keeps
        // the order of the clicks.
        assertEquals(listOf<Any>("b", 70), pressed)
    }
}
