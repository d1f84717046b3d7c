/*
 * Builds a list cell for a story card: on bind, the story's preview is turned into a TMedia marked
 * as loaded and set on the image view, and the title and subtitle are filled in.
 */
package io.brasarel.app.v2.presentation.ui.story

import com.evtaza.cycler.CellDelegate
import com.evtaza.cycler.Cycler

import io.brasarel.app.R
import io.brasarel.app.utils.android.setImage
import io.brasarel.app.v2.entities.StoryCard
import io.brasarel.app.v2.utils.setGoneOrVisible
import io.brasarel.sdk.model.TMedia
import kotlinx.android.synthetic.main.card_item_story.*

internal fun storyCell(): CellDelegate<StoryCard> = Cycler.cell<StoryCard>(R.layout.card_item_story) {
    // The bound card or its story may be null; every field then falls back to null.
    bind { story ->
        val preview: TMedia? = story?.story?.preview?.let {
            TMedia(
                it.id, it.url, it.thumb,
                status = TMedia.TStatus.Success,
                width = it.size.width,
                height = it.size.height,
                rightholder = it.copiright.rightholder,
                copyright = it.copiright.statusCopyright
            )
        }
        card_story_preview.setImage(
            preview
        )
        card_story_title.text =
            story?.story?.title
        // The flag passed is true when the subtitle is null or blank.
        card_story_subtitle
            .also {
                it.text = story?.story?.subtitle
            }.setGoneOrVisible(
            story?.story?.subtitle.isNullOrBlank())

    }

}
