/*
 * Describes one kind of list cell: its layout, a predicate for the items it accepts, a binding
 * block, click handlers and attach/detach callbacks. Cycler inflates holders through
 * createViewHolder and calls applyBinding on each bind, which runs the binding and then reinstalls
 * the click listeners for the current item.
 */
package com.evtaza.cycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class CellDelegate<Type>(
    private val layResId: Int
) {
    internal var _conforms: (Any?) -> Boolean = { false }
        private set
    private var _bind: CellVH.(Type?) -> Unit = { }
    private val clickers = arrayListOf<Pair<Int, (View, Type?) -> Unit>>()
    private var _onAttach: (CellVH, Type) -> Unit = { _, _ -> }
    private var _onDetach: (CellVH, Type) -> Unit = { _, _ -> }

    internal fun applyBinding(holder: CellVH, o: Type) {
        _bind(holder, o)
        clickers.forEach { (id, block) ->
            holder.containerView.run {
                // -1 binds the click to the whole cell
                if (id == -1) {
                    setOnClickListener { block(it, o) }
                } else {
                    // Every id given to onPress must exist in the inflated layout, or the !!
                    // throws.
                    findViewById<View>(id)!!
                        .setOnClickListener { block(it, o) }
                }
            }
        }
    }

    /**
     * With no ids the block goes to the whole cell, while onPress(a, b) adds two entries that
     * share one block.
     */
    fun onPress(vararg ids: Int, block: (View, Type?) -> Unit) {
        if (ids.isEmpty()) {
            clickers += -1 to block
        } else {
            ids.forEach { clickers += it to block }
        }
    }

    fun bind(block: CellVH.(Type?) -> Unit): CellDelegate<Type> {
        _bind = block
        return this
    }

    fun conforms(block: (Any?) -> Boolean): CellDelegate<Type> {
        _conforms = block
        return this
    }

    internal fun createViewHolder(li: LayoutInflater, parent: ViewGroup): CellVH {
        return li.inflate(layResId, parent, false)
            .let(::CellVH)
            .apply {
                this.onAttach = this@CellDelegate._onAttach as (CellVH, Any?) -> Unit
                this.onDetach = this@CellDelegate._onDetach as (CellVH, Any?) -> Unit
            }
    }
}
