/*
 * Converts SDK comment entities into the app's Comment model, handing author and reaction
 * conversion to their own mappers; the own reaction string becomes an Emojis value or null.
 */
package io.brasarel.app.v2.entities.comments

import io.brasarel.app.v2.entities.toUser
import io.brasarel.app.v2.entities.reactions.Emojis
import io.brasarel.app.v2.entities.reactions.Reactions
import io.brasarel.sdk.v2.domain.entities.CommentEntity

fun CommentEntity.toComment(): Comment {
    // Arguments are positional, so their order must follow Comment's constructor; parentId fills
    // parent and content fills message.
    return Comment(
            this.id,
            this.itemId,
            this.storyId,
            this.parentId,
            this.content,
            this.author.toUser(),
            this.repliesCount,
            this.reaction.toReactions(),
            this.createdAt,
            this.updatedAt)
}

fun CommentEntity.ReactionsEntity.toReactions() = Reactions(
        like = this.like,
        love = this.love,
        haha = this.haha,
        wow = this.wow,
        sad = this.sad,
        angry = this.angry,
        own = this.own?.asReaction())

/**
 * Matching is exact and case-sensitive: "Like" or any unlisted string yields null, so an
 * unrecognised own reaction is dropped instead of throwing.
 */
private fun String?.asReaction(): Emojis? {
    return when(this) {
        "angry" -> Emojis.Angry
        "love" -> Emojis.Love
        "haha" -> Emojis.Haha
        "like" -> Emojis.Like
        "sad" -> Emojis.Sad
        "wow" -> Emojis.Wow
        else -> null
    }
}
