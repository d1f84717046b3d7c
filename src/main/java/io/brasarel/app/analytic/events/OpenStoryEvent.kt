/*
 * Analytics event for opening a story, built from a story id and name.
 */
package io.brasarel.app.analytic.events

import android.os.Bundle
import androidx.core.os.bundleOf
import io.kit.base.extentions.trimTo
import io.brasarel.app.analytic.core.Event
import io.brasarel.sdk.Brasarel

class OpenStoryEvent(
    storyId: Long,
    storyName: String
) : Event(event = "click_open_mix") {

    private val properties = bundleOf()

    /**
     * Parameters are filled once at construction, so channel_id records the channel active at that
     * moment, not when the event is sent. Names are trimmed to 99 characters.
     */
    init {

        properties.run {
            putString("channel_id", Brasarel.activeChannel.toString())
            putString("story_id", storyId.toString())
            putString("story_name", storyName.trimTo(99))

            // The same id and name are repeated under the mix_ keys.
            putString("mix_id", storyId.toString())
            putString("mix_title", storyName.trimTo(99))
        }

    }

    override fun buildParams(): Bundle = properties

}
