/*
 * Analytics event for posting a comment or a reply, carrying channel, story and post ids and a
 * reply flag.
 */
package io.brasarel.app.analytic.events

import android.os.Bundle
import androidx.core.os.bundleOf
import io.brasarel.app.analytic.core.Event

class PostCommentEvent(
    private val channelId: Long,
    private val storyId: Long,
    private val postId: Long,
    private val isReply: Boolean
) : Event(event = "post_comment") {

    /**
     * bundleOf keeps the Long and Boolean types rather than converting them to strings.
     */
    override fun buildParams(): Bundle = bundleOf(
        "channel_id" to channelId,
        "story_id" to storyId,
        "post_id" to postId,
        "is_reply" to isReply
    )

}
