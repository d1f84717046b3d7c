/*
 * Room view that merges the feed and posts tables into post rows shaped like PostTable, so both
 * can be read through one type.
 */
package io.brasarel.sdk.data.db.views

import androidx.room.DatabaseView
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import java.util.Date

/**
 * UNION ALL keeps every row of both tables, and DISTINCT then drops only rows equal in every
 * column, so a post present in both tables with any differing value appears twice. Both SELECT *
 * sides need the same columns in the same order.
 */
@DatabaseView(viewName = "all_posts", value = "SELECT DISTINCT * FROM (SELECT * FROM feed UNION ALL SELECT * FROM posts)")
class AllPostsView(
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
    version: String,
) : PostTable(
    id = id,
    createdAt = createdAt,
    updatedAt = updatedAt,
    publishedAt = publishedAt,
    headline = headline,
    options = options,
    story = story,
    author = author,
    content = content,
    comments = comments,
    commentsCount = commentsCount,
    locale = locale,
    version = version
) {
    override fun equals(other: Any?) = super.equals(other)

    override fun hashCode() = super.hashCode()
}
