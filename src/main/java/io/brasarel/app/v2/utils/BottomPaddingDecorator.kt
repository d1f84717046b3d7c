package io.brasarel.app.v2.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.kit.base.dpI

/**
 * Adds space of the given size in dp below the last item, so the end of the list can scroll clear
 * of what overlaps the bottom of the list.
 */
class BottomPaddingDecorator(private val bottomDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) {
            outRect.bottom = bottomDp.dpI
        }
    }
}
