package io.kit.base.extentions

import android.graphics.Rect
import android.view.View

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * VISIBLE or GONE.
 */
fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * An alias of visible(); both set GONE, which frees the view's space.
 */
fun View.setVisible(visible: Boolean) = visible(visible)

/**
 * INVISIBLE or VISIBLE: the view keeps its space while hidden.
 */
fun View.invisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/**
 * Adds the given dimension as space between consecutive items (none above the first one).
 */
fun RecyclerView.addVerticalSpace(@DimenRes space: Int) {
    // Resolved to pixels once, when the decoration is added.
    val size = resources.getDimensionPixelSize(space)
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Position 0, and NO_POSITION (-1) while an item is being removed, get no top offset.
            outRect.top = if (parent.getChildAdapterPosition(view) > 0) size else 0
        }
    })
}
