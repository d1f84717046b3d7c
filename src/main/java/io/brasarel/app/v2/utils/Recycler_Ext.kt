package io.brasarel.app.v2.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Only a LinearLayoutManager gives visible positions; any other manager leaves start at
 * NO_POSITION and end at 0.
 */
fun RecyclerView.notifyVisibleItems() {
    val start = when (val layoutManager = layoutManager) {
        is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
        else -> RecyclerView.NO_POSITION
    }
    val end = when (val layoutManager = layoutManager) {
        is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
        else -> 0
    }

    // Refresh every position from start to end inclusive; nothing is visible without a position.
    if (start != RecyclerView.NO_POSITION) adapter?.notifyItemRangeChanged(start, end - start + 1)
}
