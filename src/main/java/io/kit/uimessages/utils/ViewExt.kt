package io.kit.uimessages.utils

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Only acts when a LinearLayoutManager is attached; otherwise it returns silently.
 */
fun RecyclerView.scrollToPositionWithOffset(position: Int, offset: Int) {
    val layoutManager = (layoutManager as? LinearLayoutManager) ?: return
    layoutManager.scrollToPositionWithOffset(position + 1, height)
}

@Deprecated("")
fun View.visible(visible: Boolean) {
    visibility = when(visible) {
        true ->  View.VISIBLE
        false -> View.GONE
    }
}
