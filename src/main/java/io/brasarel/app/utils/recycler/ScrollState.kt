/*
 * Closed set of RecyclerView scroll phases emitted by scrollStateFlow.
 */
package io.brasarel.app.utils.recycler

sealed class ScrollState {
    object Idle: ScrollState()
    object Dragging: ScrollState()
    object Settling: ScrollState()
}
