package io.brasarel.sdk.data.db.views

import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import java.util.Date

/**
 * Read-only view row carrying the same columns as PostTable, built by passing every field straight
 * through to the parent constructor.
 */
class AllPostsView(
    id: Long,
    createdAt: Date,
    updatedAt: Date,
    publishedAt: Date,
    slug: String?,
    options: PostTable.Options,
    story: PostTable.Story,
    author: PostTable.Author?,
    content: PostTableContent,
    comments: List<PostTable.PostComment>,
    number: Int,
    locale: String,
    version: String,
) : PostTable(
    id = id,
    createdAt = createdAt,
    updatedAt = updatedAt,
    publishedAt = publishedAt,
    slug = slug,
    options = options,
    story = story,
    author = author,
    content = content,
    comments = comments,
    number = number,
    locale = locale,
    version = version
) {
    /**
     * Equality and hashing defer to PostTable, so a view row and a post with the same fields
     * compare by the parent's rules only.
     */
    override fun equals(other: Any?) = super.equals(other)

    override fun hashCode() = super.hashCode()
}
