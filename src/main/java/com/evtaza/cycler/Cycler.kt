/*
 * Holds the registered cell delegates and an optional item comparator, and serves both adapters:
 * they ask it for a view type per item, then use that type to create and bind holders. Delegates
 * are keyed by registration order, and the first one whose predicate accepts an item decides its
 * type. Data changes go through applyDiff, which dispatches a DiffUtil result, or falls back to a
 * full refresh when no comparator is set.
 */
package com.evtaza.cycler

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.util.keyIterator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class Cycler<Type> {

    companion object {
        fun <T> adapter(block: Cycler<T>.() -> Unit): CyclerAdapter<T> {
            return Cycler<T>().apply { block() }
                .let { CyclerAdapter<T>(it) }
        }

        /**
         * A cell for items of type T: it accepts exactly the items that are a T.
         */
        inline fun <reified T> cell(layResId: Int, block: CellDelegate<T>.() -> Unit): CellDelegate<T> =
            CellDelegate<T>(layResId).apply {
                conforms { it is T }
                // Runs after conforms, so the block may replace the default type check.
                block()
            }

        fun <T : Any> pagedAdapter(block: Cycler<T>.() -> Unit): PagedCyclerAdapter<T> {
            return Cycler<T>().apply { block() }
                .let { PagedCyclerAdapter<T>(it) }
        }
    }

    interface ItemComparator<Type> {
        fun isItemSame(oldItem: Type, newItem: Type): Boolean
        fun isItemContentSame(oldItem: Type, newItem: Type): Boolean

        fun detectMoves(): Boolean = false
    }

    private val delegates = SparseArray<CellDelegate<Type>>()

    private var _comparator: ItemComparator<Type>? = null

    /**
     * Used by the paged adapter, and with no comparator set every pair of items counts as
     * different.
     */
    internal fun makeDiffItemCallbacl(): DiffUtil.ItemCallback<Type> {
        return object : DiffUtil.ItemCallback<Type>() {
            override fun areItemsTheSame(oldItem: Type & Any, newItem: Type & Any): Boolean {
                return _comparator?.isItemSame(oldItem, newItem) ?: false
            }

            override fun areContentsTheSame(oldItem: Type & Any, newItem: Type & Any): Boolean {
                return _comparator?.isItemContentSame(oldItem, newItem) ?: false
            }
        }
    }

    fun applyDiff(
        adapter: RecyclerView.Adapter<CellVH>,
        old: List<Type>,
        new: List<Type>,
        block: () -> Unit
    ) {
        // CyclerAdapter passes its own backing list as old and clears it inside block, so the diff
        // must be computed first; the updates are dispatched only after block has stored the new
        // data.
        if (_comparator != null) {
            val diff: DiffUtil.DiffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return old.size
                }

                override fun getNewListSize(): Int {
                    return new.size
                }

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return _comparator!!.isItemSame(
                        old[oldItemPosition],
                        new[newItemPosition]
                    )
                }

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    return _comparator!!.isItemContentSame(
                        old[oldItemPosition],
                        new[newItemPosition]
                    )
                }
            }, _comparator!!.detectMoves())

            block()
            diff.dispatchUpdatesTo(adapter)
        } else {
            block()
            adapter.notifyDataSetChanged()
        }
    }

    fun <Item : Type> register(delegate: CellDelegate<Item>): CellDelegate<Item> {
        // Keys run 0, 1, 2 in registration order, so the first delegate gets view type 0.
        val n = delegates.size()
        delegates.put(n, delegate as CellDelegate<Type>)
        return delegate
    }

    fun getItemViewType(o: Type): Int {
        // Keys are visited in ascending order, so when two delegates accept an item the earlier
        // one wins; for example, a cell for Any registered first would take every non-null item.
        delegates.keyIterator().forEach { key ->
            if (delegates[key]._conforms(o)) {
                return key
            }
        }

        throw IllegalStateException("Not registered delegate for $o")
    }

    fun onCreateViewHolder(li: LayoutInflater, parent: ViewGroup, i: Int): CellVH {
        return delegates[i].createViewHolder(li, parent)
    }

    fun onBindViewHolder(holder: CellVH, o: Type, i: Int) {
        return delegates[i].applyBinding(holder, o)
    }

    fun comparator(comparator: ItemComparator<Type>) {
        this._comparator = comparator
    }

}
