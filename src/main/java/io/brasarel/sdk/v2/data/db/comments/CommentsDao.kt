/*
 * DAO that writes fetched comments together with their authors, reads an item's comments as
 * LiveData through the view, and keeps one draft per id.
 */
package io.brasarel.sdk.v2.data.db.comments

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.brasarel.sdk.v2.data.db.users.UsersTable
import io.brasarel.sdk.v2.data.db.users.UsersTables

@Dao
interface CommentsDao {

    /**
     * One transaction covers both the comment writes and the user writes, so they commit together.
     */
    @Transaction
    fun saveComments(comments: List<CommentTable>, users: List<UsersTable>) {
        _insertOrReplaceComments(comments)
        // An IGNORE insert returns -1 when the user already exists. Only those users then get
        // their name and avatar overwritten, and their other columns stay as they were.
        users
                .filter { _insertOrIgnoreUser(it) == -1L }      //Insert user fail -> đã có nên sẽ update
                .forEach { _updateUserTable(it.id, it.name, it.avatar) }
    }

    /**
     * User có khả năng thay đổi tên
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun _insertOrIgnoreUser(user: UsersTable): Long

    @Query("UPDATE ${UsersTables.USERS_TABLE_NAME} SET name = :name, avatar = :avatar WHERE user_id = :id")
    fun _updateUserTable(id: Long, name: String, avatar: String?): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun _insertOrReplaceComments(comments: List<CommentTable>)

    /**
     * SQLite sorts NULL last under DESC. Edited comments therefore come first, newest edit first,
     * and never-edited comments follow, oldest first.
     */
    @Query("SELECT * FROM ${CommentsTables.COMMENT_VIEW} WHERE storyId = :storyId AND itemId = :itemId ORDER BY updatedAt DESC, createdAt ASC")
    fun getCommentLiveData(storyId: Long, itemId: Long): LiveData<List<CommentView>>

    /**
     * Returns null when no draft exists for this id.
     */
    @Query("SELECT * FROM ${CommentsTables.DRAFT_COMMENTS_TABLE_NAME} WHERE id = :id")
    fun getDraft(id: Long): CommentsDraftTable?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveDraft(text: CommentsDraftTable)
}
