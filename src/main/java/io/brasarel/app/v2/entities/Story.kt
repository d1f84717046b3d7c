/*
 * Describes a story within a channel, with an optional preview image and author, plus flags for
 * publishing and limited-editor access.
 */
package io.brasarel.app.v2.entities

import java.util.Date

class Story(
    val id: Long,
    val channelId: Long,
    val title: String,
    val subtitle: String,
    val preview: Media.Image?,
    val author: User?,
    val published: Boolean,
    val created: Date,
    val updated: Date,
    val position: Int,
    val readOnly: Boolean,
    val allowAccessToEditorLimited: Boolean
)
