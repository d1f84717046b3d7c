/*
 * Room entity holding one draft text per id. saveDraft with an existing id replaces the earlier
 * text.
 */
package io.brasarel.sdk.v2.data.db.comments

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = CommentsTables.DRAFT_COMMENTS_TABLE_NAME)
data class CommentsDraftTable(
        @PrimaryKey
        @ColumnInfo(name = "id")
        val id: Long,
        @ColumnInfo(name = "text")
        val text: String
)
