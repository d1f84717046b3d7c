/*
 * Extensions that wrap a Post or Story in its card type; Java callers reach them through class
 * CardKt.
 */
@file:JvmName("CardKt")

package io.brasarel.app.v2.entities

import io.brasarel.app.v2.entities.posts.Post

/**
 * The flags go into PostCard.Options by position; only isReversePlyView defaults to true.
 */
fun Post.toCard(
    isSigned: Boolean = false,
    isInFavorite: Boolean = false,
    isShowTreshTitle: Boolean = false,
    isReversePlyView: Boolean = true
): PostCard =
    PostCard(
        this,
        PostCard.Options(isSigned, isInFavorite, isShowTreshTitle, isReversePlyView)
    )

fun Story.toCard(): StoryCard = StoryCard(this)
