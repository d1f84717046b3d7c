/*
 * Immutable snapshot of a story: its channel, author, timestamps, flags and its item list with a
 * separate count.
 */
package io.brasarel.sdk.v2.data.entities

import io.brasarel.sdk.v2.data.entities.user.IUserData
import java.util.Date

/**
 * itemsCount is stored apart from items; nothing here ties it to items.size.
 */
data class StoryData(
    val id: Long,
    val channelId: Long,
    val title: String,
    val subtitle: String,
    val image: ImageData?,
    val status: String,
    val author: IUserData,
    val created: Date,
    val updated: Date,
    val position: Int,
    val items: List<Any>,
    val itemsCount: Int,
    val readOnly: Boolean,
    val allowAccessToEditorLimited: Boolean,
    val allowComment: Boolean,
    val includeInNewsFeed: Boolean,
)
