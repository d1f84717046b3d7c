/*
 * Translates post reactions between the data type, the version 2 bean type and lowercase strings,
 * and builds PostData.Reactions from a bean's six per-reaction values plus its own reaction, which
 * stays null when the bean has none.
 */
package io.brasarel.sdk.v2.data.api.mappers

import io.brasarel.sdk.v2.data.api.content.beansV2.ReactionsBeanV2
import io.brasarel.sdk.v2.data.entities.posts.PostData

/**
 * Maps each data reaction to the bean constant of the same name; with no else branch, a new
 * reaction needs a case here.
 */
fun PostData.Reaction.toBean(): ReactionsBeanV2.ReactionBeanV2 = when (this) {
    PostData.Reaction.Like -> ReactionsBeanV2.ReactionBeanV2.Like
    PostData.Reaction.Love -> ReactionsBeanV2.ReactionBeanV2.Love
    PostData.Reaction.Haha -> ReactionsBeanV2.ReactionBeanV2.Haha
    PostData.Reaction.Wow -> ReactionsBeanV2.ReactionBeanV2.Wow
    PostData.Reaction.Sad -> ReactionsBeanV2.ReactionBeanV2.Sad
    PostData.Reaction.Angry -> ReactionsBeanV2.ReactionBeanV2.Angry
}

/**
 * Gives the lowercase name of each reaction, e.g. Haha gives "haha".
 */
fun PostData.Reaction.toRaw(): String = when (this) {
    PostData.Reaction.Like -> "like"
    PostData.Reaction.Love -> "love"
    PostData.Reaction.Haha -> "haha"
    PostData.Reaction.Wow -> "wow"
    PostData.Reaction.Sad -> "sad"
    PostData.Reaction.Angry -> "angry"
}

/**
 * Converts own reactions version 2 to data
 */
fun ReactionsBeanV2.ReactionBeanV2.toData(): PostData.Reaction = when (this) {
    // Inverse of toBean, so a reaction converted to a bean and back comes out unchanged.
    ReactionsBeanV2.ReactionBeanV2.Like -> PostData.Reaction.Like
    ReactionsBeanV2.ReactionBeanV2.Love -> PostData.Reaction.Love
    ReactionsBeanV2.ReactionBeanV2.Haha -> PostData.Reaction.Haha
    ReactionsBeanV2.ReactionBeanV2.Wow -> PostData.Reaction.Wow
    ReactionsBeanV2.ReactionBeanV2.Sad -> PostData.Reaction.Sad
    ReactionsBeanV2.ReactionBeanV2.Angry -> PostData.Reaction.Angry
}

/**
 * Converts reactions version 2 to data
 */
fun ReactionsBeanV2.toData(): PostData.Reactions = PostData.Reactions(
    like, love, haha, wow, sad, angry, own?.toData()
)
