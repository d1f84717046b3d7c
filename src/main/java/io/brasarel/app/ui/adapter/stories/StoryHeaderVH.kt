/*
 * Fills a story header row from a StoryTable: an optional image sized to its width-to-height
 * ratio, the title, and a subtitle that is hidden when null or blank.
 */
package io.brasarel.app.ui.adapter.stories

import android.view.View
import io.brasarel.app.databinding.ListItemStoryHeaderBinding
import io.brasarel.app.ui.adapter.NewsCell
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.app.v2.utils.loadImage
import io.brasarel.sdk.data.db.tables.stories.StoryTable

class StoryHeaderVH(private val binding: ListItemStoryHeaderBinding) : NewsCell(binding) {

    override fun bind(o: Any?) {
        if (o !is StoryTable) return
        binding.image.loadImage {
            url = o.image?.url
        }
        binding.image.dimensionRatio(o.image?.width, o.image?.height)
        // The load and ratio calls still receive nulls when there is no image; hiding the view
        // here is what takes it off screen.
        binding.image.visibility = if (o.image != null) View.VISIBLE else View.GONE
        binding.title.text = o.title
        binding.subtitle.text = o.subtitle
        binding.subtitle.visibility = if (o.subtitle.isNotNullOrBlank()) View.VISIBLE else View.GONE
    }

}
