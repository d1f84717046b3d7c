/*
 * Collects the parameters for a click_open_article analytics event for a video item, with
 * item_type always set to video. All three constructors write six string keys into one Bundle,
 * which buildParams returns unchanged. The legacy TVideoItem path reads title and video URL from
 * the item. The Post and PostTable paths take channel, title and URL from the analitycChannelId,
 * analitycTitle and analitycUrl extensions.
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
import io.brasarel.sdk.model.TVideoItem

class OpenVideoEvent : Event {

    private val properties = bundleOf()

    @Deprecated("")
    constructor(post: TVideoItem) : super("click_open_article") {
        properties.putString("item_type", "video")
        properties.putString("item_id", post.cardId.toString())
        properties.putString("story_id", post.storyId.toString())
        properties.putString("channel_id", post.channelId.toString())
        properties.putString("item_title", post.title?.trimTo(99))
        // With these safe calls, a null title or video URL is stored as a null string under its
        // key instead of being skipped.
        properties.putString("item_url", post.video.url?.trimTo(99))
    }

    override fun buildParams(): Bundle? = properties

    @Deprecated("")
    constructor(post: Post) : super("click_open_article") {
        properties.putString("item_type", "video")
        properties.putString("item_id", post.id.toString())
        properties.putString("story_id", post.storyId.toString())
        properties.putString("channel_id", post.analitycChannelId)
        properties.putString("item_title", post.analitycTitle)
        properties.putString("item_url", post.analitycUrl)
    }

    /**
     * Reads the story id through post.story.id, where the Post constructor uses post.storyId.
     */
    constructor(post: PostTable) : super("click_open_article") {
        properties.putString("item_type", "video")
        properties.putString("item_id", post.id.toString())
        properties.putString("story_id", post.story.id.toString())
        properties.putString("channel_id", post.analitycChannelId)
        properties.putString("item_title", post.analitycTitle)
        properties.putString("item_url", post.analitycUrl)
    }
}
