/*
 * Room entity for the stories table, one row per story keyed by id; the nested Image is stored as
 * columns of the same row, not in a separate table.
 */
package io.brasarel.sdk.data.db.tables.stories

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "stories")
data class StoryTable(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "channel_id") val channelId: Long,
    val title: String,
    val subtitle: String,
    val published: Boolean,
    val created: Date,
    val updated: Date,
    val position: Int,
    @ColumnInfo(name = "in_news_feed") val includeInNewsFeed: Boolean,
    @ColumnInfo(name = "in_mix_tab") val includeInMixTab: Boolean,
    @ColumnInfo(name = "allow_to_editor_limited") val allowAccessToEditorLimited: Boolean,
    @ColumnInfo(name = "is_read_only") val isReadOnly: Boolean,
    @Embedded(prefix = "image_") val image: Image?
) {

    /**
     * Stored as the columns image_width, image_height and image_url; Room reads the embedded image
     * as null when all three columns are null.
     */
    class Image(
        val width: Int,
        val height: Int,
        val url: String,
    )
}
