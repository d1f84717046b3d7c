/*
 * A footer row whose bind ignores its item, so the row shows its layout unchanged.
 */
package io.brasarel.app.ui.adapter.indicators

import io.brasarel.app.databinding.ListItemFooterBinding
import io.brasarel.app.ui.adapter.NewsCell

class LoadingVH(private val binding: ListItemFooterBinding) : NewsCell(binding) {
    override fun bind(item: Any?) {}
}
