/*
 * A paging variant of CyclerAdapter: PagedListAdapter holds the items and diffs them with the
 * callback built from the Cycler's comparator, while view types, holders and binding go through
 * the Cycler.
 */
package com.evtaza.cycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter

class PagedCyclerAdapter<Type : Any>(
    private val delegate: Cycler<Type>
) : PagedListAdapter<Type, CellVH>(delegate.makeDiffItemCallbacl()) {

    override fun getItemViewType(position: Int): Int {
        return delegate.getItemViewType(getItem(position) as Type)
    }

    override fun onBindViewHolder(holder: CellVH, position: Int) {
        val obj = getItem(position) as Type
        val type = delegate.getItemViewType(obj)

        // Lets the attach and detach callbacks see this item.
        holder.item = obj

        delegate.onBindViewHolder(holder, obj, type)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellVH {
        return LayoutInflater.from(parent.context)
            .run { delegate.onCreateViewHolder(this, parent, viewType) }
    }
}
