/*
 * Variant of the open-story event that reads the channel, id and name from a TItem.
 */
package io.brasarel.app.analytic.events

import android.os.Bundle
import io.kit.base.extentions.trimTo
import io.brasarel.app.analytic.core.Event
import io.brasarel.sdk.model.TItem

class OpenStoryEvent2(val story: TItem) :
    Event(
        event = "click_open_mix"
    ) {

    /**
     * A new Bundle is built on every call. A null mixName puts null under both story_name and
     * mix_title.
     */
    override fun buildParams(): Bundle = Bundle().also {

        it.putString("channel_id", story.channelId.toString())
        it.putString("story_id", story.storyId.toString())
        it.putString("story_name", story.mixName?.trimTo(99))

        it.putString("mix_id", story.storyId.toString())
        it.putString("mix_title", story.mixName?.trimTo(99))

    }

}
