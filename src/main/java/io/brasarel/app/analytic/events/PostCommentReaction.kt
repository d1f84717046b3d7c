/*
 * Analytics event for reacting to a comment, carrying channel, story and post ids stored as Long
 * values in the Bundle.
 */
package io.brasarel.app.analytic.events

import android.os.Bundle
import androidx.core.os.bundleOf
import io.brasarel.app.analytic.core.Event

class PostCommentReaction(
    private val channelId: Long,
    private val storyId: Long,
    private val postId: Long
) : Event(event = "post_comment_reaction") {

    override fun buildParams(): Bundle = bundleOf(
        "channel_id" to channelId,
        "story_id" to storyId,
        "post_id" to postId
    )

}
