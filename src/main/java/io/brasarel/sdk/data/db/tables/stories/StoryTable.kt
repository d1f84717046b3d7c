package io.brasarel.sdk.data.db.tables.stories

import java.util.Date

/**
 * Row of the stories table; image is null when the story has none, so readers must handle a
 * missing image.
 */
data class StoryTable(
    val id: Long,
    val channelId: Long,
    val title: String,
    val subtitle: String,
    val published: Boolean,
    val created: Date,
    val updated: Date,
    val position: Int,
    val includeInNewsFeed: Boolean,
    val includeInMixTab: Boolean,
    val allowAccessToEditorLimited: Boolean,
    val isReadOnly: Boolean,
    val image: Image?
) {

    class Image(
        val width: Int,
        val height: Int,
        val url: String,
    )
}
