/*
 * Converts a comment's reaction fields, own included, into CommentTable.Reactions; toCommentTable
 * uses it to fill a row's reaction value.
 */
package io.brasarel.sdk.v2.data.util

import io.brasarel.sdk.v2.data.db.comments.CommentTable
import io.brasarel.sdk.v2.domain.entities.CommentEntity

fun CommentEntity.ReactionsEntity.toCommentTableReactions(): CommentTable.Reactions {
    return CommentTable.Reactions(
        like = like,
        love = love,
        haha = haha,
        wow = wow,
        sad = sad,
        angry = angry,
        own = own,
    )
}
