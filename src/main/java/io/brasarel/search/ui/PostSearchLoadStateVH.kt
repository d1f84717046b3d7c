/*
 * Footer row for the search list that mirrors a paging load state: it shows a spinner while
 * loading and a retry button on error, and hides both otherwise.
 */
package io.brasarel.search.ui

import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView

import io.brasarel.search.ui.databinding.PostSearchFooterBinding

class PostSearchLoadStateVH(
  private val retry: () -> Unit,
  private val binding: PostSearchFooterBinding
): RecyclerView.ViewHolder(binding.root) {

  init {
    // The listener is set once here rather than in bind, so rebinding adds no extra listeners.
    binding.retry.setOnClickListener { retry() }
  }

  fun bind(state: LoadState) {
    binding.progress.isVisible = state is LoadState.Loading
    binding.retry.isVisible    = state is LoadState.Error
  }
}
