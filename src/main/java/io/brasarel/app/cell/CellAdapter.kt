/*
 * Entry points: cell builds one Cell from a builder block, and listAdapter and paggingAdapter fill
 * a CellFactory.Builder with cells and options, then turn it into the matching adapter.
 */
package io.brasarel.app.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

fun <B, T : B, V : ViewBinding> cell(
  inflater: (LayoutInflater, ViewGroup, Boolean) -> V,
  block: Cell.Builder<B, T, V>.() -> Unit
) = Cell.Builder<B, T, V>(inflater).apply(block).build()

fun <B : Any> listAdapter(block: CellFactory.Builder<B>.() -> Unit) =
  CellFactory.Builder<B>().apply(block).toListAdapter()

fun <B: Any> paggingAdapter(block: CellFactory.Builder<B>.() -> Unit) =
  CellFactory.Builder<B>().apply(block).toPagingAdapter()
