/*
 * Reports whether a RecyclerView's first adapter position is visible; other layout managers give
 * false.
 */
package io.brasarel.app.ui.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.isFirtsItemVisible(): Boolean {
    val layoutManager = this.layoutManager
    return layoutManager is LinearLayoutManager && layoutManager.findFirstVisibleItemPosition() == 0
}
