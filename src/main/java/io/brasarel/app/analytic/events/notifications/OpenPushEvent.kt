/*
 * Turns a received push payload map into a push_open event, copying selected payload keys under
 * analytics parameter names.
 */
package io.brasarel.app.analytic.events.notifications

import android.os.Bundle
import io.kit.base.extentions.trimTo
import io.brasarel.app.analytic.core.Event

class OpenPushEvent(val map: Map<String, String>) : Event("push_open") {
    /**
     * A key missing from the map stores a null string; only title, message and itemUrl pass
     * through trimTo(99).
     */
    override fun buildParams() = Bundle().apply {
        putString("push_id", map["google.message_id"])
        putString("push_from", map["from"])
        putString("item_title", map["title"]?.trimTo(99))
        putString("item_description", map["message"]?.trimTo(99))
        putString("item_type", map["itemType"])
        putString("item_id", map["itemId"])
        putString("story_id", map["storyId"])
        putString("channel_id", map["channelId"])
        putString("item_url", map["itemUrl"]?.trimTo(99))
    }
}
