/*
 * Holds view helpers. One scrolls a RecyclerView to a position with a pixel offset and does
 * nothing unless the layout manager is a LinearLayoutManager. The other forwards visibility to the
 * base extension.
 */
package io.kit.uimessages.utils

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.kit.base.extentions.visible as baseVisible

fun RecyclerView.scrollToPositionWithOffset(position: Int, offset: Int) {
    val layoutManager = (layoutManager as? LinearLayoutManager) ?: return
    layoutManager.scrollToPositionWithOffset(position, offset)
}

@Deprecated("")
fun View.visible(visible: Boolean) = baseVisible(visible)
