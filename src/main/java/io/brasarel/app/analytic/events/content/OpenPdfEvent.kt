/*
 * Builds the click_open_article analytics parameters for a PDF post held as a PostTable. It tags
 * the post with TRACKING_ITEM_PDF and fills channel, title and URL from the analytic extensions.
 */
package io.brasarel.app.analytic.events.content

import android.os.Bundle
import androidx.core.os.bundleOf
import io.brasarel.app.analytic.core.Event
import io.brasarel.app.analytic.TRACKING_ITEM_PDF
import io.brasarel.app.analytic.analitycChannelId
import io.brasarel.app.analytic.analitycTitle
import io.brasarel.app.analytic.analitycUrl
import io.brasarel.sdk.data.db.tables.PostTable

class OpenPdfEvent(post: PostTable) : Event("click_open_article") {

    private val properties = bundleOf()

    /**
     * Must stay below the properties declaration: initializers run in source order, and the Bundle
     * would still be null here otherwise.
     */
    init {
        properties.putString("item_type", TRACKING_ITEM_PDF)
        properties.putString("item_id", post.id.toString())
        properties.putString("story_id", post.story.id.toString())
        properties.putString("channel_id", post.analitycChannelId)
        properties.putString("item_title", post.analitycTitle)
        properties.putString("item_url", post.analitycUrl)
    }

    override fun buildParams(): Bundle? = properties
}
