/*
 * Holds one comment as an immutable value: the ids of its item, story and optional parent, its
 * text, author, reply count, reactions and timestamps.
 */
package io.brasarel.app.v2.entities.comments

import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.entities.reactions.Reactions
import java.util.Date

data class Comment(
        val id: Long,
        val itemId: Long,
        val storyId: Long,
        val parent: Long?,
        val message: String,
        val author: User,
        val repliesCount: Int,
        val reactions: Reactions,
        val createdAt: Date,
        val updatedAt: Date?
)
