/*
 * Turns a domain CommentEntity into a CommentTable row.
 */
package io.brasarel.sdk.v2.data.util

import io.brasarel.sdk.v2.data.db.comments.CommentTable
import io.brasarel.sdk.v2.domain.entities.CommentEntity

fun CommentEntity.toCommentTable(): CommentTable {
    // Only the author's id is stored, and reactions go through toCommentTableReactions; all other
    // fields pass across by name.
    return CommentTable(
        id = id,
        parentId = parentId,
        storyId = storyId,
        itemId = itemId,
        authorId = author.id,
        hidden = hidden,
        level = level,
        repliesCount = repliesCount,
        content = content,
        reaction = reaction.toCommentTableReactions(),
        createdAt = createdAt,
        updatedAt = updatedAt,
    )
}
