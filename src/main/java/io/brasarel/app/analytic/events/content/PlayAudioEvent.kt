/*
 * Builds parameters for an audio item under the event name click_open_article. It writes the same
 * six keys and values that OpenAudioEvent writes for the same input. It accepts only the legacy
 * TAudioItem or a Post, with no PostTable constructor, and buildParams returns the filled Bundle.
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
import io.brasarel.sdk.model.TAudioItem

class PlayAudioEvent : Event {

    private val properties = bundleOf()

    @Deprecated("")
    constructor(post: TAudioItem) : super("click_open_article") {
        properties.putString("item_type", "audio")
        properties.putString("item_id", post.cardId.toString())
        properties.putString("story_id", post.storyId.toString())
        properties.putString("channel_id", post.channelId.toString())
        properties.putString("item_title", post.title?.trimTo(99))
        // A null title or audio URL is stored under its key as a null string rather than being
        // left out.
        properties.putString("item_url", post.audio.url?.trimTo(99))
    }

    override fun buildParams(): Bundle? = properties

    /**
     * Unlike the matching constructor in OpenAudioEvent, this one is not deprecated; channel,
     * title and URL come from the analytic extensions on Post.
     */
    constructor(post: Post) : super("click_open_article") {
        properties.putString("item_type", "audio")
        properties.putString("item_id", post.id.toString())
        properties.putString("story_id", post.storyId.toString())
        properties.putString("channel_id", post.analitycChannelId)
        properties.putString("item_title", post.analitycTitle)
        properties.putString("item_url", post.analitycUrl)
    }
}
