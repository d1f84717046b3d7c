/*
 * Scroll listener that calls loadMore once the last visible item is within five of the end of a
 * list longer than five items. It then blocks further calls until the adapter's item count
 * changes.
 */
package io.brasarel.app.ui.adapter.util

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessRecyclerOnScrollListener(
    val lm: LinearLayoutManager,
    val loadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    enum class LoadState { NotLoading, Loading }

    private var state = LoadState.NotLoading
    private var prevTotal = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val total = recyclerView.adapter?.itemCount ?: 0
        val lastVisible = lm.findLastVisibleItemPosition()

        // A changed item count means the previous page has arrived
        if (prevTotal != total) {
            state = LoadState.NotLoading
        }
        prevTotal = total

        // E.g. with total 20, lastVisible 15 triggers a load while 14 does not.
        if (lastVisible >= total - 5 && state == LoadState.NotLoading && total > 5) {
            Log.d("EndlessScroller", "end of data")
            state = LoadState.Loading
            loadMore()
        }
    }
}
