/*
 * Fills one story list row from a StoryTable: the title, a subtitle hidden when blank, and an
 * image sized by its width-to-height ratio and loaded with centerInside options.
 */
package io.brasarel.app.ui.main.stories

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import io.brasarel.app.databinding.ListItemStoryBinding
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.app.v2.utils.loadImage
import io.brasarel.sdk.data.db.tables.stories.StoryTable

class StoryVH(
    private val binding: ListItemStoryBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(story: StoryTable) {
        binding.apply {

            storyTitle.text = story.title

            storySubtitle.text = story.subtitle
            storySubtitle.isVisible = story.subtitle.isNotBlank()

            storyImage.dimensionRatio(story.image?.width, story.image?.height)

            // A null image hides the view, but the ratio call above and the load call below still
            // run and receive nulls.
            storyImage.isGone = story.image == null

            storyImage.loadImage {
                url = story.image?.url
                options = RequestOptions().centerInside()
            }
        }
    }

}
