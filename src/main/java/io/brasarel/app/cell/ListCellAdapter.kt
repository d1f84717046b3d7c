/*
 * A RecyclerView adapter backed by AsyncListDiffer. setData submits a list, which is diffed off
 * the main thread with the builder's callback. Item count, view type, creation and binding are all
 * forwarded to a CellFactory that reads the differ's current list.
 */
package io.brasarel.app.cell

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class ListCellAdapter<B : Any> constructor(
  private val diffCallback: DiffUtil.ItemCallback<B>,
  private val builder: CellFactory.Builder<B>
) :
  RecyclerView.Adapter<CellVH>() {

  private val differ = AsyncListDiffer(this, diffCallback)

  /**
   * The lambda reads getItem on each call, so the factory always sees the latest submitted list.
   */
  val factory = builder.build { getItem(it) }

  fun getItem(i: Int): B = differ.currentList[i]
  fun setData(data: List<B>) = differ.submitList(data)
  override fun getItemCount() = differ.currentList.size
  override fun getItemViewType(i: Int): Int = factory.getItemViewType(i)
  override fun onCreateViewHolder(parent: ViewGroup, i: Int): CellVH =
    factory.onCreateViewHolder(parent, i)

  /**
   * A null payload marks a full bind, unlike the overload below, which passes RecyclerView's
   * payload list, possibly empty.
   */
  override fun onBindViewHolder(holder: CellVH, i: Int) =
    factory.onBindViewHolder(holder, i, null)

  override fun onBindViewHolder(holder: CellVH, i: Int, payloads: MutableList<Any>) =
    factory.onBindViewHolder(holder, i, payloads)
}
