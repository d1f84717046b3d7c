/*
 * Describes one row kind for a RecyclerView: an inflater for its view binding, a predicate that
 * picks which items it shows, a setup step run once on each new binding, and a bind step run for
 * each item. The Builder takes lambdas typed to its own binding V and item T, then casts them to
 * the ViewBinding and B forms that the factory calls. If on{} is never set, the predicate returns
 * false, so that cell never matches any item.
 */
package io.brasarel.app.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class Cell<B> private constructor(
  val inflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
  val on: (B, index: Int, items: (Int) -> B) -> Boolean = { _, _, _ -> false },
  val create: ViewBinding.() -> Unit,
  val bind: (ViewBinding.(CellVH, B, Int, List<Any>?) -> Unit) = { _, _, _, _ -> }
) {
  class Builder<B, T : B, V : ViewBinding> constructor(val inflater: (LayoutInflater, ViewGroup, Boolean) -> V) {
    private var _on: (B, index: Int, items: (Int) -> B) -> Boolean = { _, _, _ -> false }
    private var _create: ViewBinding.() -> Unit = {}
    private var _bind: (ViewBinding.(CellVH, B, Int, List<Any>?) -> Unit) = { _, _, _, _ -> }
    fun build() = Cell(inflater, _on, _create, _bind)
    fun on(block: (b: B, index: Int, items: (Int) -> B) -> Boolean) {
      _on = block
    }

    fun create(block: V.() -> Unit) {
      // This cast holds because CellFactory.onCreateViewHolder only passes create the binding made
      // by this same cell's inflater.
      @Suppress("UNCHECKED_CAST")
      _create = block as ViewBinding.() -> Unit
    }

    fun bind(bind: V.(CellVH, T, Int, List<Any>?) -> Unit) {
      // The item is declared as T but arrives as B, so this holds only while on{} accepts nothing
      // but T items.
      @Suppress("UNCHECKED_CAST")
      _bind = bind as (ViewBinding.(CellVH, B, Int, List<Any>?) -> Unit)
    }
  }
}
