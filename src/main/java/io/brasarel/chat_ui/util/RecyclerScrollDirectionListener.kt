/*
 * Turns RecyclerView scroll events into a vertical direction and a scroll state, and passes both
 * to a callback. onScrolled stores the direction from the sign of dy and reports it.
 * onScrollStateChanged reports the new state together with the last stored direction, so each
 * state change carries the direction from the latest scroll delta.
 */
package io.brasarel.chat_ui.util

import androidx.recyclerview.widget.RecyclerView

class RecyclerScrollDirectionListener(private val callback: ScrollDirectionCallback) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {

        // Any state value other than the three known ones is treated as Idle.
        mState = when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> ScrollState.Idle
            RecyclerView.SCROLL_STATE_DRAGGING -> ScrollState.Dragging
            RecyclerView.SCROLL_STATE_SETTLING -> ScrollState.Settling
            else -> ScrollState.Idle
        }

        callback.onScrollStateChanged(mState, mDirection)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A dy of 7 gives Bottom and -3 gives Top. A zero delta resets the direction to None.
        mDirection = when {
            dy > 0 -> Direction.Bottom
            dy < 0 -> Direction.Top
            else -> Direction.None
        }

        callback.onDirectionChanged(mDirection)
    }

    interface ScrollDirectionCallback {
        fun onScrollStateChanged(state: ScrollState, direction: Direction): Unit
        fun onDirectionChanged(direction: Direction): Unit
    }

    enum class Direction {
        Top,
        Bottom,
        None
    }

    enum class ScrollState {
        Idle,
        Dragging,
        Settling
    }

    private var mDirection = Direction.None
    private var mState = ScrollState.Idle
}
