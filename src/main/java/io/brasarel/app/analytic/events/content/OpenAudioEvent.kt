/*
 * Collects the parameters for a click_open_article analytics event for an audio item, with
 * item_type always set to audio. Each constructor writes six string keys into one Bundle, which
 * buildParams returns as is. The legacy TAudioItem path reads fields straight off the item. The
 * Post and PostTable paths take channel, title and URL from the analitycChannelId, analitycTitle
 * and analitycUrl extensions.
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
import io.brasarel.sdk.model.TAudioItem

class OpenAudioEvent : Event {

    private val properties = bundleOf()

    @Deprecated("")
    constructor(post: TAudioItem) : super("click_open_article") {
        properties.putString("item_type", "audio")
        properties.putString("item_id", post.cardId.toString())
        properties.putString("story_id", post.storyId.toString())
        properties.putString("channel_id", post.channelId.toString())
        // With the safe call, a null title or audio URL is stored under its key as a null string
        // rather than left out.
        properties.putString("item_title", post.title?.trimTo(99))
        properties.putString("item_url", post.audio.url?.trimTo(99))
    }

    override fun buildParams(): Bundle? = properties

    @Deprecated("")
    constructor(post: Post) : super("click_open_article") {
        properties.putString("item_type", "audio")
        properties.putString("item_id", post.id.toString())
        properties.putString("story_id", post.storyId.toString())
        properties.putString("channel_id", post.analitycChannelId)
        properties.putString("item_title", post.analitycTitle)
        properties.putString("item_url", post.analitycUrl)
    }

    constructor(post: PostTable) : super("click_open_article") {
        properties.putString("item_type", "audio")
        properties.putString("item_id", post.id.toString())
        // PostTable reaches the story id through post.story.id, where Post exposes storyId
        // directly.
        properties.putString("story_id", post.story.id.toString())
        properties.putString("channel_id", post.analitycChannelId)
        properties.putString("item_title", post.analitycTitle)
        properties.putString("item_url", post.analitycUrl)
    }
}
