/*
 * Room entity that maps a post to the feed table keyed by the id column, and passes every
 * constructor argument unchanged to PostTable.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.Entity
import java.util.Date

@Entity(tableName = "feed", primaryKeys = ["id"])
class FeedPostsTable(
  id: Long,
  createdAt: Date,
  updatedAt: Date,
  publishedAt: Date,
  headline: String?,
  options: Options,
  story: Story,
  author: Author?,
  content: PostTableContent,
  comments: List<PostComment>,
  commentsCount: Int,
  locale: String,
  version: String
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
  /**
   * Equality is delegated to PostTable; hashCode below delegates too, so equal objects keep
   * hashing alike.
   */
  override fun equals(other: Any?): Boolean {
    return super.equals(other)
  }

  override fun hashCode(): Int {
    return super.hashCode()
  }
}
