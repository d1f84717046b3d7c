/*
 * Wraps the given callback in a new RecyclerScrollDirectionListener and registers it on the
 * RecyclerView. Each call adds one more listener.
 */
@file:JvmName("RecyclerScrollDirectionListenerKt")

package io.brasarel.chat_ui.util

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addScrollDirectionListener(callback: RecyclerScrollDirectionListener.ScrollDirectionCallback) {
    val listener = RecyclerScrollDirectionListener(callback)
    this.addOnScrollListener(listener)
}
