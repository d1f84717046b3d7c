/*
 * Read-only Room view that joins each comment row to its author's user row, so that one query
 * returns the comment together with the author's profile. The DAO reads comments for a story item
 * through this view rather than from the comment table.
 */
package io.brasarel.sdk.v2.data.db.comments

import androidx.room.ColumnInfo
import androidx.room.DatabaseView
import androidx.room.Embedded
import io.brasarel.sdk.v2.data.db.users.UsersTables
import java.util.Date

@DatabaseView(
        viewName = CommentsTables.COMMENT_VIEW,
        value = "SELECT c.id, c.parentId, c.storyId, c.itemId, c.authorId, c.hidden, c.level, c.repliesCount, c.content, " +
                "c.reaction_like, c.reaction_love, c.reaction_haha, c.reaction_wow, c.reaction_sad, c.reaction_angry, c.reaction_own, " +
                "c.created_at AS createdAt, c.updated_at AS updatedAt, " +
                "u.user_id AS user_id, u.name AS user_name, u.email AS user_email, u.avatar AS user_avatar, u.bio AS user_bio, " +
                "u.phone AS user_phone, u.department AS user_department, u.position AS user_position " +
                "FROM ${CommentsTables.COMMENTS_TABLE_NAME} AS c " +
                "LEFT JOIN ${UsersTables.USERS_TABLE_NAME} AS u ON c.authorId = u.user_id"
)
/**
 * Room fills this class by column name. The reaction_ prefix on the embedded Reactions must match
 * the unaliased c.reaction_* columns that the view selects.
 */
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
        val userName: String?,
        @ColumnInfo(name = "user_email")
        val userEmail: String?,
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
