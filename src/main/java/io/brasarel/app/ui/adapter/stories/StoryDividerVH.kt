/*
 * Binds a post's story into a divider row: a header label followed by the story name in the
 * secondary colour, with a tap on the row forwarded to the cell delegate as a story click.
 */
package io.brasarel.app.ui.adapter.stories

import io.brasarel.app.R
import io.brasarel.app.databinding.ListItemStoryDividerBinding
import io.brasarel.app.ui.adapter.NewsCell
import io.brasarel.app.v2.presentation.ui.util.spanned
import io.brasarel.sdk.data.db.tables.PostTable

class StoryDividerVH(private val binding: ListItemStoryDividerBinding) : NewsCell(binding) {

    override fun bind(o: Any?) {
        // Any other item leaves the row exactly as it was last bound.
        if (o !is PostTable.Story) return
        val context = binding.root.context

        binding.storyTitle.text = spanned(context) {
            appendRes(R.string.label_posted_in_header, "")
            appendText(o.name) { colorRes(R.color.brasarel_secondary) }
        }
        binding.root.setOnClickListener { delegate?.onStoryClick(it, o) }
    }
}
