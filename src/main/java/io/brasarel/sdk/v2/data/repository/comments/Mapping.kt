/*
 * Converts API beans to domain entities field by field. The arguments are positional and follow
 * constructor order, so reordering CommentEntity's parameters would shift values between fields of
 * the same type.
 */
package io.brasarel.sdk.v2.data.repository.comments

import io.brasarel.sdk.v2.data.api.comments.beans.CommentBean
import io.brasarel.sdk.v2.data.api.comments.beans.ReactionsBean
import io.brasarel.sdk.v2.domain.entities.CommentEntity
import io.brasarel.sdk.v2.domain.entities.UserEntity

fun CommentBean.toCommentEntity(): CommentEntity {
    return CommentEntity(
        id, parentId, storyId, itemId,
        hidden, level, repliesCount, content,
        reactions.toReactionsEntity(),
        author.toUserEntity(),
        createdAt, updatedAt
    )
}

private fun ReactionsBean.toReactionsEntity(): CommentEntity.ReactionsEntity {
    return CommentEntity.ReactionsEntity(
        like, love, haha, wow, sad, angry, own
    )
}

fun CommentBean.AuthorBean.toUserEntity(): UserEntity {
    return UserEntity(
        id, name, email, avatar?.thumb
    )
}
