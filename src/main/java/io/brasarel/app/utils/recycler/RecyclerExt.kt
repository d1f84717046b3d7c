/*
 * Turns a RecyclerView's scroll-state callbacks into a Flow: each collection adds its own
 * listener, forwards idle, dragging and settling changes as ScrollState values, and removes the
 * listener when collection ends.
 */
package io.brasarel.app.utils.recycler

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@ExperimentalCoroutinesApi
fun RecyclerView.scrollStateFlow(): Flow<ScrollState> = callbackFlow {
    val callback = object: RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> trySend(ScrollState.Idle)
                RecyclerView.SCROLL_STATE_DRAGGING -> trySend(ScrollState.Dragging)
                RecyclerView.SCROLL_STATE_SETTLING -> trySend(ScrollState.Settling)
            }
        }
    }
    this@scrollStateFlow.addOnScrollListener(callback)
    // Keeps the flow open until the collector cancels; without it, callbackFlow would fail.
    awaitClose { this@scrollStateFlow.removeOnScrollListener(callback) }
}
