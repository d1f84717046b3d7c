/*
 * Collects the parameters for a click_open_article analytics event for a social item, which is
 * tagged with item_type quote. Each of the three constructors writes six string keys into one
 * Bundle, and buildParams returns it unchanged. The legacy TSocialItem path builds the title from
 * the quote text. The Post and PostTable paths use the analitycChannelId, analitycTitle and
 * analitycUrl extensions.
 */
package io.brasarel.app.analytic.events.content

import android.os.Bundle
import androidx.core.os.bundleOf
import io.kit.base.extentions.trimTo
import io.brasarel.app.analytic.core.Event
import io.brasarel.app.analytic.analitycChannelId
import io.brasarel.app.analytic.analitycTitle
import io.brasarel.app.analytic.analitycUrl
import io.brasarel.app.v2.entities.posts.Post
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.model.TSocialItem

class OpenSocialEvent : Event {

    private val properties = bundleOf()

    @Deprecated("")
    constructor(post: TSocialItem) : super("click_open_article") {
        properties.putString("item_type", "quote")
        properties.putString("item_id", post.cardId.toString())
        properties.putString("story_id", post.storyId.toString())
        properties.putString("channel_id", post.channelId.toString())
        // item_title is taken from the quote text, passed through trimTo(99), not from a title
        // field.
        properties.putString("item_title", post.quote.trimTo(99))
        properties.putString("item_url", post.url.trimTo(99))
    }

    override fun buildParams(): Bundle? = properties

    @Deprecated("")
    constructor(post: Post) : super("click_open_article") {
        properties.putString("item_type", "quote")
        properties.putString("item_id", post.id.toString())
        properties.putString("story_id", post.storyId.toString())
        properties.putString("channel_id", post.analitycChannelId)
        properties.putString("item_title", post.analitycTitle)
        properties.putString("item_url", post.analitycUrl)
    }

    /**
     * The only constructor here not marked deprecated; it reads the story id through
     * post.story.id.
     */
    constructor(post: PostTable) : super("click_open_article") {
        properties.putString("item_type", "quote")
        properties.putString("item_id", post.id.toString())
        properties.putString("story_id", post.story.id.toString())
        properties.putString("channel_id", post.analitycChannelId)
        properties.putString("item_title", post.analitycTitle)
        properties.putString("item_url", post.analitycUrl)
    }
}
