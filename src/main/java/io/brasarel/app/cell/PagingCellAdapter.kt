/*
 * The PagingDataAdapter counterpart: PagingData supplies the items and the count. Null
 * placeholders are swapped for the builder's default before they reach cell predicates or bind.
 */
package io.brasarel.app.cell

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

class PagingCellAdapter<B : Any> constructor(
  itemCallback: DiffUtil.ItemCallback<B>,
  private val builder: CellFactory.Builder<B>,
  private val default: () -> B
) : PagingDataAdapter<B, CellVH>(diffCallback = itemCallback) {

  /**
   * If default{} was not set, a placeholder reaching this lookup throws.
   */
  val factory = builder.build { getItem(it) ?: default() }

  override fun getItemViewType(i: Int): Int = factory.getItemViewType(i)

  override fun onCreateViewHolder(parent: ViewGroup, i: Int): CellVH =
    factory.onCreateViewHolder(parent, i)

  override fun onBindViewHolder(holder: CellVH, i: Int) =
    factory.onBindViewHolder(holder, i, null)

  override fun onBindViewHolder(holder: CellVH, i: Int, payloads: MutableList<Any>) =
    factory.onBindViewHolder(holder, i, payloads)

}
