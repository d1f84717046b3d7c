/*
 * Holds an app-side notification and derives its display kind from which optional references it
 * carries.
 */
package io.brasarel.app.v2.entities

import java.util.Date

data class Note(
    val id: Long,
    val channelId: Long?,
    val title: String,
    val message: String,
    val created: Date,
    val deliveringTime: Date,
    val expirationTime: Date,
    val sent: Boolean,
    val deleted: Boolean,
    val ownerId: Long,
    val storyId: Long?,
    val itemId: Long?,
    val url: String?,
) {

    enum class Type { Text, Story, Item, Link }

    /**
     * Checked top to bottom, so a story id with an item id gives Item, a story id alone gives
     * Story, and a non-blank url gives Link only when there is no story id.
     */
    val type = when {
        storyId != null && itemId != null -> Type.Item
        storyId != null -> Type.Story
        url != null && url.isNotBlank() -> Type.Link
        else -> Type.Text
    }

    val isSeen = true

}
