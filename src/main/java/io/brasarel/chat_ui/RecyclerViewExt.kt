package io.brasarel.chat_ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls block with the item count and the last visible position each time scrolling comes to rest.
 * The list must use a LinearLayoutManager.
 */
fun RecyclerView.onScrollStoppedAt(block: (itemCount: Int, lastVisiblePosition: Int) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val llm = recyclerView.layoutManager as LinearLayoutManager
            block(llm.itemCount, llm.findLastVisibleItemPosition())
        }
    })
}
