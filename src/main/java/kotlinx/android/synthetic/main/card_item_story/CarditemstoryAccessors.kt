// Stands for the synthetic view accessors the kotlin-android-extensions plugin generated for card_item_story.
package kotlinx.android.synthetic.main.card_item_story

import android.widget.TextView
import io.brasarel.app.R
import io.kit.base.views.MediaImage
import kotlinx.android.extensions.LayoutContainer

/**
 * containerView!! throws NullPointerException when the container has no view; each access searches
 * it again.
 */
val LayoutContainer.card_story_preview: MediaImage get() = containerView!!.findViewById(R.id.card_story_preview)

val LayoutContainer.card_story_subtitle: TextView get() = containerView!!.findViewById(R.id.card_story_subtitle)

val LayoutContainer.card_story_title: TextView get() = containerView!!.findViewById(R.id.card_story_title)
