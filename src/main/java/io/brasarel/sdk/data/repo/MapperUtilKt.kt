/*
 * Converts API comment beans into the database's comment records, one per input in the same order.
 */
@file:JvmName("MapperUtilKt")

package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.api.beans.posts.common.PostCommentBean
import io.brasarel.sdk.data.db.tables.PostTable

/**
 * The bean's itemId becomes postId and the author's avatar keeps only its url. A missing avatar
 * leaves it null, and liked is true only when the bean carries the user's own reaction.
 */
internal fun List<PostCommentBean>.todb(): List<PostTable.PostComment> = map { item ->
    PostTable.PostComment(
        id = item.id,
        parentId = item.parentId,
        postId = item.itemId,
        storyId = item.storyId,
        createdAt = item.createdAt,
        updatedAt = item.updatedAt,
        text = item.text,
        author = PostTable.PostComment.Author(
            id = item.author.id,
            name = item.author.name,
            email = item.author.email,
            avatar = item.author.avatar?.url,
        ),
        replies = item.replies,
        likes = item.reactions.like,
        liked = item.reactions.own != null
    )
}
