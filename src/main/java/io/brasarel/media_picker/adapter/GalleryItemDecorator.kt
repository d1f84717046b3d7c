/*
 * Clips the RecyclerView canvas to rounded rectangles around each visible child before the items
 * draw, so the content shows corners of the given radius. onDraw builds one path from every
 * child's margin-trimmed bounds and tracks the box that holds them all. It then clips the canvas
 * to that path.
 */
package io.brasarel.media_picker.adapter

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max
import kotlin.math.min

class GalleryItemDecorator(
    private val radius: Float = 20F,
) : RecyclerView.ItemDecoration() {

    /**
     * Left and top start at Float.MAX_VALUE and right and bottom at 0, so the first child replaces
     * them; if the box still equals this after the loop, no child was seen.
     */
    private val defaultRectToClip = RectF(Float.MAX_VALUE, Float.MAX_VALUE, 0F, 0F)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val path = Path()
        var rectToClip = RectF(defaultRectToClip)
        var cornersBottom = 0F
        val tmp = Rect()
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, tmp)
            // getDecoratedBoundsWithMargins includes margins, so each is taken back out to get the
            // child's own rectangle.
            tmp.top += (child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            tmp.left += (child.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
            tmp.right -= (child.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
            tmp.bottom -= (child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            cornersBottom = max(cornersBottom, tmp.bottom.toFloat())
            rectToClip.left = min(rectToClip.left, tmp.left.toFloat())
            rectToClip.top = min(rectToClip.top, tmp.top.toFloat())
            rectToClip.right = max(rectToClip.right, tmp.right.toFloat())
            rectToClip.bottom = max(rectToClip.bottom, tmp.bottom.toFloat())

            path.addRoundRect(RectF(tmp), radius, radius, Path.Direction.CW)
        }
        if (rectToClip == defaultRectToClip) {
            //this means, there is no items, have to cancel the clip;
            return
        }
        rectToClip = RectF(rectToClip)
        rectToClip.top = rectToClip.bottom
        rectToClip.bottom = cornersBottom
        path.addRect(rectToClip, Path.Direction.CW)
        // The canvas is clipped without save or restore, so the clip stays for later drawing on
        // it.
        c.clipPath(path)
    }

}
