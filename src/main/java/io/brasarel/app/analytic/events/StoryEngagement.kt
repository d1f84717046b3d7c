/*
 * Analytics event recording time spent on a story screen, with the duration sent as given.
 */
package io.brasarel.app.analytic.events

import android.os.Bundle
import androidx.core.os.bundleOf
import io.brasarel.app.analytic.core.Event

class StoryEngagement(
    val storyId: Long,
    val channelId: Long,
    val title: String,
    val duration: Int
) : Event(event = "screen_engagement") {

    /**
     * The id and title are each sent twice, under mix_ and story_ keys, and engagement_target is
     * fixed.
     */
    override fun buildParams(): Bundle = bundleOf(
        "engagement_target" to "engagement_story",
        "channel_id" to channelId,
        "mix_id" to storyId,
        "mix_title" to title,
        "duration" to duration,
        "story_id" to storyId,
        "story_name" to title
    )

}
