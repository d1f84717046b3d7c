/*
 * Sends adapter calls to the registered cells. An item's view type is the index of the first cell
 * whose predicate accepts it, and creating and binding a row look that cell up by the same index.
 * The Builder keeps cells in registration order, so earlier cells win, and it also holds a diff
 * callback and a default item. Each adapter calls build with its own item lookup.
 */
package io.brasarel.app.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil

class CellFactory<B : Any> private constructor(
  private val cells: ArrayList<Cell<B>>,
  private val getItem: (Int) -> B
) {

  fun getItemViewType(i: Int): Int {
    val item = getItem(i)
    // Returns -1 when no cell accepts the item, so every item must match some cell. For example,
    // with [header, row] where header accepts only index 0, index 0 gives 0 and index 3 gives 1.
    return cells.indexOfFirst { obj: Cell<B> -> obj.on(item, i, getItem) }
  }

  fun onBindViewHolder(holder: CellVH, i: Int, list: List<Any>?) {
    holder.binding.apply {
      // The cell is chosen again from the item at i, not taken from the holder's view type.
      cells[getItemViewType(i)].bind(this, holder, getItem(i), i, list)
    }
  }

  fun onCreateViewHolder(parent: ViewGroup, i: Int): CellVH {
    val layoutInflater = LayoutInflater.from(parent.context)
    // Here i is the view type, which is a cells index. attachToParent is false because
    // RecyclerView adds the view itself.
    val binding = cells[i].inflater(layoutInflater, parent, false)
    binding.apply {
      cells[i].create(this)
    }
    return CellVH(binding)
  }

  class Builder<B : Any> {
    private val cells = ArrayList<Cell<B>>()
    /**
     * Used only by the paging adapter for null placeholders; if it was never set, calling it
     * throws NotImplementedError.
     */
    private var _default: () -> B = {
      TODO("default{ } is requred to for pagging adapter with null objects")
    }
    /**
     * Both checks return false, so each diff treats every item as replaced.
     */
    private var _callback: DiffUtil.ItemCallback<B> = object : DiffUtil.ItemCallback<B>() {
      override fun areItemsTheSame(old: B, new: B): Boolean = false
      override fun areContentsTheSame(old: B, new: B): Boolean = false
    }

    fun build(getItem: (Int) -> B) = CellFactory(cells, getItem)
    fun default(block: () -> B) {
      this._default = block
    }

    fun diffCallback(callback: DiffUtil.ItemCallback<B>) {
      this._callback = callback
    }

    fun register(cell: Cell<B>) {
      cells.add(cell)
    }

    fun register(cells: List<Cell<B>>) {
      this.cells.addAll(cells)
    }

    fun toListAdapter() = ListCellAdapter(_callback, this)
    fun toPagingAdapter() = PagingCellAdapter(_callback, this, _default)
  }
}
