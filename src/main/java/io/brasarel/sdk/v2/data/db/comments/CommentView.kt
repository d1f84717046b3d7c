package io.brasarel.sdk.v2.data.db.comments

import androidx.room.ColumnInfo
import androidx.room.DatabaseView
import androidx.room.Embedded
import java.util.Date

/**
 * Fields without ColumnInfo map to columns of their own name, e.g. createdAt and not created_at.
 * The view must expose those names, the user_ columns and the reaction_ columns.
 */
@DatabaseView(viewName = CommentsTables.COMMENT_VIEW)
class CommentView(
        val id: Long,
        val parentId: Long?,
        val storyId: Long,
        val itemId: Long,
        val authorId: Long,
        val hidden: Boolean,
        val level: Int,
        val repliesCount: Int,
        val content: String,
        @Embedded(prefix = "reaction_")
        val reaction: CommentTable.Reactions,
        val createdAt: Date,
        val updatedAt: Date?,  //ISO trả về lúc có lúc không
    //USER
        @ColumnInfo(name = "user_id")
        var userId: Long,
        @ColumnInfo(name = "user_name")
        val userName: String,
        @ColumnInfo(name = "user_email")
        val userEmail: String,
        @ColumnInfo(name = "user_avatar")
        val userAvatar: String?,
        @ColumnInfo(name = "user_bio")
        val userBio: String?,
        @ColumnInfo(name = "user_phone")
        val userPhone: String?,
        @ColumnInfo(name = "user_department")
        val userDepartment: String?,
        @ColumnInfo(name = "user_position")
        val userPosition: String?
)
