/*
 * Reports vertical scroll direction changes of a RecyclerView, calling the block only when the
 * direction differs from the last one reported. The last direction lives inside each listener, so
 * every call keeps its own state.
 */
package io.brasarel.app.utils.android

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

fun RecyclerView.addOnScrollDirectionChangeListener(tolerance: Int = 0, block: (direction: ScrollDirection) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {

        private var direction = ScrollDirection.IDDLE
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // With the default tolerance of 0 nothing is filtered, so a zero dy can report IDDLE
            // after a scroll.
            if (abs(dy) < tolerance) {
                return
            }

            val newDirection = when {
                dy > 0 -> ScrollDirection.BOTTOM
                dy < 0 -> ScrollDirection.TOP
                else -> ScrollDirection.IDDLE
            }
            if (newDirection == direction) {
                return
            }
            direction = newDirection
            block(direction)
        }
    })
}
