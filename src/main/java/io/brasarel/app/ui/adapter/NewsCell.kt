/*
 * Base view holder built from a binding's root; subclasses render untyped items and report clicks
 * through the nullable delegate.
 */
package io.brasarel.app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class NewsCell(
    binding: ViewBinding,
) : RecyclerView.ViewHolder(binding.root) {

    var delegate: NewsAdapter.CardClickDelegate? = null

    abstract fun bind(data: Any?)
}
