/*
 * Room entity that stores each comment as one row keyed by its server id, with the six reaction
 * counts and the viewer's own reaction flattened into reaction_-prefixed columns. Indices on
 * (storyId, itemId) and parentId support the view's per-item lookups and parent lookups.
 */
package io.brasarel.sdk.v2.data.db.comments

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Lưu comment vào một table duy nhất.
 **/
@Entity(
    tableName = CommentsTables.COMMENTS_TABLE_NAME,
    indices = [Index(value = arrayOf("storyId", "itemId")), Index(value = arrayOf("parentId"))]
)
data class CommentTable(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long,
    val parentId: Long?,
    val storyId: Long,
    val itemId: Long,
    val authorId: Long,
    val hidden: Boolean,
    val level: Int,
    val repliesCount: Int,
    @ColumnInfo(name = "content")
    val content: String,
    @Embedded(prefix = "reaction_")
    val reaction: Reactions,
    @ColumnInfo(name = "created_at")
    val createdAt: Date,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Date?  //ISO trả về lúc có lúc không
) {
    // Embedded under the prefix "reaction_", so like becomes column reaction_like, and so on. own
    // is nullable, so a row can have no own reaction.
    class Reactions(
        val like: Int,
        val love: Int,
        val haha: Int,
        val wow: Int,
        val sad: Int,
        val angry: Int,
        val own: String?,
    )
}
