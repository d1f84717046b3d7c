package io.brasarel.base.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * True when the list cannot scroll any further up, that is its first item is fully shown at the
 * top. An empty or unscrollable list is at its start.
 */
fun RecyclerView.isAtStart(): Boolean = !canScrollVertically(-1)
