/*
 * Collects the parameters for a click_open_article analytics event for an image item, with
 * item_type always set to image. Each of the three constructors fills six string keys in one
 * Bundle that buildParams returns unchanged. The legacy TImageItem path reads its own fields. The
 * Post and PostTable paths use the analitycChannelId, analitycTitle and analitycUrl extensions for
 * channel, title and URL.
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
import io.brasarel.sdk.model.TImageItem

class OpenImageEvent : Event {

    private val properties = bundleOf()

    @Deprecated("")
    constructor(post: TImageItem) : super("click_open_article") {
        properties.putString("item_type", "image")
        properties.putString("item_id", post.cardId.toString())
        properties.putString("story_id", post.storyId.toString())
        properties.putString("channel_id", post.channelId.toString())
        // A null title is stored as a null value under item_title, while the image URL on the next
        // line is read without a safe call.
        properties.putString("item_title", post.title?.trimTo(99))
        properties.putString("item_url", post.image.url.trimTo(99))
    }

    override fun buildParams(): Bundle? = properties

    @Deprecated("")
    constructor(post: Post) : super("click_open_article") {
        properties.putString("item_type", "image")
        properties.putString("item_id", post.id.toString())
        properties.putString("story_id", post.storyId.toString())
        properties.putString("channel_id", post.analitycChannelId)
        properties.putString("item_title", post.analitycTitle)
        properties.putString("item_url", post.analitycUrl)
    }

    /**
     * Differs from the Post constructor only in reading the story id through post.story.id instead
     * of post.storyId.
     */
    constructor(post: PostTable) : super("click_open_article") {
        properties.putString("item_type", "image")
        properties.putString("item_id", post.id.toString())
        properties.putString("story_id", post.story.id.toString())
        properties.putString("channel_id", post.analitycChannelId)
        properties.putString("item_title", post.analitycTitle)
        properties.putString("item_url", post.analitycUrl)
    }
}
