/*
 * Maps a decoded reaction result onto the domain reaction entity.
 */
@file:JvmName("PostReactionsResponseKt")

package io.brasarel.sdk.v2.data.api.comments.beans

import io.brasarel.sdk.v2.domain.entities.CommentEntity

/**
 * Only like and own come from the response; sad, haha, love, wow and angry are always zero.
 */
fun PostReactionsResponse.toReactionEntity() =
    CommentEntity.ReactionsEntity(
        like = reactions.like,
        sad = 0,
        haha = 0,
        love = 0,
        wow = 0,
        angry = 0,
        own = reactions.own
    )
