/*
 * Draws a day label above each message whose date differs from the item at the next adapter
 * position, which the code treats as the earlier message. getItemOffsets reserves a gap above such
 * rows, and onDraw paints a white rounded pill with the date inside that gap. Both methods use the
 * same date test, so a label is drawn only where space was reserved.
 */
package io.brasarel.messaging.ui.adapter.decorator

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.kit.base.DateUtil
import io.kit.base.getDpF
import io.brasarel.messaging.ui.adapter.MsgAdapter
import io.brasarel.messaging.ui.models.Item

class DateDecorator(val adapter: MsgAdapter) : RecyclerView.ItemDecoration() {

    /**
     * Height of the gap above a row that starts a new day; the label is centred vertically in it.
     */
    private val separator_hight: Float = 40.getDpF()
    private val tex_size: Float = 14.getDpF()
    private val bg_size: Float = 24.getDpF()
    private val padding: Float = 4.getDpF()

    private val textPaint = TextPaint().apply {
        textSize = tex_size
        color = Color.parseColor("#b83b3b3b")
        textAlign = Paint.Align.CENTER
    }
    private val bgPaint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        val currentMessage = adapter.getItemAt(childAdapterPosition)
        val previousMessage = adapter.getItemAt(childAdapterPosition + 1)
        // A missing current item gets no offset at all.
        if (currentMessage == null) {
            outRect.set(0, 0, 0, 0)
        } else if (!DateUtil.isSameDate(currentMessage.date, previousMessage?.date)) {
            outRect.set(0, separator_hight.toInt(), 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // Only attached children are visited, so labels are drawn just for rows on screen.
        for (i in 0 until parent.childCount) {
            val childAt = parent.getChildAt(i)
            val childAdapterPosition = parent.getChildAdapterPosition(childAt)
            val currentMessage = adapter.getItemAt(childAdapterPosition)
            if (currentMessage == null) continue
            else {
                val previousMessage = adapter.getItemAt(childAdapterPosition + 1)
                if (!DateUtil.isSameDate(currentMessage.date, previousMessage?.date)) {
                    val toString = DateUtil.format(currentMessage.date, "EEEE', 'dd.MM.yyyy")
                    val textWidth = textPaint.measureText(toString)
                    // Worked example with text 14dp and gap 40dp: the baseline sits at top − 13dp,
                    // so the pill runs from top − 29dp to top − 9dp. Its width is the text plus
                    // 8dp on each side. The 24dp corner radius is more than half that 20dp height,
                    // so both ends come out fully round.
                    c.drawRoundRect(
                        (parent.width / 2f) - textWidth / 2 - 8.getDpF(),
                        childAt.top - separator_hight / 2 + tex_size / 2 - bg_size / 2 - 4.getDpF(),
                        (parent.width / 2f) + textWidth / 2 + 8.getDpF(),
                        childAt.top - separator_hight / 2 + tex_size / 2 + 4.getDpF(),
                        bg_size,
                        bg_size,
                        bgPaint
                    )
                    // Align.CENTER centres the text on x; y is the baseline, half a text size
                    // below the middle of the gap.
                    c.drawText(
                        toString,
                        parent.width / 2f,
                        childAt.top - separator_hight / 2 + tex_size / 2,
                        textPaint
                    )
                }
            }
        }
    }

}
