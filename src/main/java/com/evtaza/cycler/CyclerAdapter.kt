/*
 * A plain RecyclerView adapter that keeps its own copy of the items and hands view typing, holder
 * creation and binding to a Cycler; setData replaces the copy through Cycler.applyDiff.
 */
package com.evtaza.cycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CyclerAdapter<Type>(
    private val delegate: Cycler<Type>
) : RecyclerView.Adapter<CellVH>() {
    private val data = arrayListOf<Type>()


    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return delegate.getItemViewType(data[position])
    }

    fun setData(data: List<Type>) {
        delegate.applyDiff(this, this.data, data) {
            this.data.clear()
            this.data.addAll(data)
        }
    }

    override fun onBindViewHolder(holder: CellVH, position: Int) {
        val obj = data[position]
        val type = delegate.getItemViewType(obj)

        // Stored before binding so that the holder's attach and detach callbacks receive this
        // item.
        holder.item = obj

        delegate.onBindViewHolder(holder, obj, type)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellVH {
        return LayoutInflater.from(parent.context)
            .run { delegate.onCreateViewHolder(this, parent, viewType) }
    }
}
