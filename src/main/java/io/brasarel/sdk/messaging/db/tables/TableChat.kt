/*
 * Room entity for one row of the "chats" table, keyed by chatId. Date, List<String> and the DB
 * types are not column types Room stores natively, so they depend on type converters to be
 * persisted.
 */
package io.brasarel.sdk.messaging.db.tables

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.types.DB
import java.util.Date

@Entity(tableName = "chats")
data class TableChat(
    @PrimaryKey val chatId: Long,
    val channelId: Long?,
    val organisationId: Long,
    val type: DB.ChatType,
    val accessType: DB.ChatAccessType,
    val level: DB.ChatLevel,
    val access: DB.MemberAccess = DB.MemberAccess.None,
    val name: String,
    val payload: String,
    val recipientId: Long?,
    val created: Date,
    val updated: Date,
    val userCount: Int,
    val thumbnails: List<String>,
    val pinnedContent: Boolean,
    val receivePushes: Boolean,
    @Embedded(prefix = "image_") val image: Image?,
) {
    /**
     * Room flattens these fields into image_width, image_height, image_thumb and image_url columns
     * in the chat row, and reads back a null image when all four are null.
     */
    data class Image(
        @SerializedName("width")
        val width: Int,
        @SerializedName("height")
        val height: Int,
        @SerializedName("thumb")
        val thumb: String,
        @SerializedName("url")
        val url: String
    )
}
