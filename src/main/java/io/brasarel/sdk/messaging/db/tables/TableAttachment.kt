/*
 * Room entity for a message attachment, keyed jointly by id, chatId and messageId, so the same
 * attachment id may appear once per message. Room's Embedded annotation flattens the nested Media
 * and Quote values into prefixed columns of the attachments table.
 */
package io.brasarel.sdk.messaging.db.tables

import androidx.room.Embedded
import androidx.room.Entity
import io.brasarel.sdk.types.DB
import java.util.Date

@Entity(tableName = "attachments", primaryKeys = ["id", "chatId", "messageId"])
data class TableAttachment(
    val id: Long,
    val chatId: Long,
    val messageId: Long,
    val type: DB.AttachmentType,
    val title: String,
    val headline: String,
    val text: String,
    val source: String?,
    val url: String?,
    val created: Date,
    val updated: Date,
    val postedTime: Date,
    @Embedded(prefix = "image") val image: Media?,
    @Embedded(prefix = "video") val video: Media?,
    @Embedded(prefix = "avatar") val avatar: Media?,
    @Embedded(prefix = "avatar") val quote: Quote?
) {
    /**
     * Stored as the image, video and avatar column groups; when all of a group's columns are null,
     * Room reads that field back as null.
     */
    class Media(
        val id: Long,
        val copyright: Int,
        val rightholder: String?,
        val with: Int,
        val height: Int,
        val url: String?,
        val thumb: String,
        val status: DB.MediaStatus
    )

    class Quote(
        val person: String,
        val handle: String,
        val quote: String,
        val source: String,
        val created: Date
    )
}
