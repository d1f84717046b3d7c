/*
 * Collects the parameters for a click_open_article analytics event for a text item, with item_type
 * always set to text. Each constructor fills six string keys in one Bundle, which buildParams
 * returns as is. The legacy TTextItem path uses the headline as the title and the body text as the
 * URL value. The Post and PostTable paths use the analitycChannelId, analitycTitle and analitycUrl
 * extensions.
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
import io.brasarel.sdk.model.TTextItem

class OpenTextEvent : Event {

    private val properties = bundleOf()

    @Deprecated("")
    constructor(post: TTextItem) : super("click_open_article") {
        properties.putString("item_type", "text")
        properties.putString("item_id", post.cardId.toString())
        properties.putString("story_id", post.storyId.toString())
        properties.putString("channel_id", post.channelId.toString())
        // A null headline leaves item_title null, while item_url on the next line carries the
        // item's text through trimTo(99), not a link.
        properties.putString("item_title", post.headline?.trimTo(99))
        properties.putString("item_url", post.text.trimTo(99))
    }

    override fun buildParams(): Bundle? = properties

    @Deprecated("")
    constructor(post: Post) : super("click_open_article") {
        properties.putString("item_type", "text")
        properties.putString("item_id", post.id.toString())
        properties.putString("story_id", post.storyId.toString())
        properties.putString("channel_id", post.analitycChannelId)
        properties.putString("item_title", post.analitycTitle)
        properties.putString("item_url", post.analitycUrl)
    }

    /**
     * Same keys as the Post constructor; only the story id comes from post.story.id.
     */
    constructor(post: PostTable) : super("click_open_article") {
        properties.putString("item_type", "text")
        properties.putString("item_id", post.id.toString())
        properties.putString("story_id", post.story.id.toString())
        properties.putString("channel_id", post.analitycChannelId)
        properties.putString("item_title", post.analitycTitle)
        properties.putString("item_url", post.analitycUrl)
    }
}
