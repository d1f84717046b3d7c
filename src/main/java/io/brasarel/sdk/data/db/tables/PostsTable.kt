/*
 * Room entity for the posts table that passes its columns to PostTable, with fixed values 0 and 0L
 * in the second and third constructor slots.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.Entity
import java.util.Date

/**
 * Rows are keyed by id alone, so storing a post with an existing id collides with that row.
 */
@Entity(tableName = "posts", primaryKeys = ["id"])
class PostsTable(

    id: Long,
    createdAt: Date,
    updatedAt: Date,
    publishedAt: Date,
    headline: String?,
    options: PostTable.Options,
    story: PostTable.Story,
    author: PostTable.Author?,
    content: PostTableContent,
    comments: List<PostTable.PostComment>,
    commentsCount: Int,
    locale: String,
    version: String

) : PostTable(
    id, 0, 0L, createdAt, updatedAt, publishedAt, headline, options, story, author, content,comments, commentsCount, locale, version
) {
    /**
     * Both equals and hashCode go to PostTable, keeping them consistent with each other.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
