/*
 * Draws a drawable line across the bottom of each visible RecyclerView row except the last. It is
 * drawn over the row content, inset from the left and right by dimension resources, and it is
 * skipped entirely while the list is animating.
 */
package io.brasarel.app.views.decorators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class HorizontalDivider(context: Context, @DrawableRes dividerId: Int,
                        @DimenRes left: Int, @DimenRes right: Int) : RecyclerView.ItemDecoration() {
    /**
     * The !! makes construction fail if no drawable comes back for the id.
     */
    private val divider = ContextCompat.getDrawable(context, dividerId)!!
    /**
     * getDimension returns a float and toInt truncates it to pixels, so 16.8 becomes 16.
     */
    private val left = context.resources.getDimension(left).toInt()
    private val right = context.resources.getDimension(right).toInt()
    /**
     * Reused for every child to hold its decorated bounds, so no Rect is allocated on each draw.
     */
    private val mBounds = Rect()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only attached children are counted; with 0 or 1 of them the loop range is empty and
        // nothing is drawn.
        val childCount = parent.childCount
        if (parent.isAnimating) {
            return
        }

        // No divider is drawn below the last child
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, mBounds)

            // The rounded translationY makes the line follow a shifted child, so bottom 200 with
            // translationY 3.6 gives 204.
            val bottom = mBounds.bottom + Math.round(child.translationY)
            // The line lies inside the row and ends at its bottom edge; an intrinsic height of 2
            // gives top 202.
            val top = bottom - divider.intrinsicHeight
            // The line runs from the left inset to the parent width minus the right inset, so a
            // width of 1080 with a right inset of 16 ends at 1064.
            divider.setBounds(left, top, parent.width - right, bottom)

            divider.draw(c)
        }
    }
}
