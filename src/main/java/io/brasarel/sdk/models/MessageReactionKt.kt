/*
 * Gives each MessageReaction a lowercase string, such as Haha to "haha"; JvmName exposes it to
 * Java as MessageReactionKt.
 */
@file:JvmName("MessageReactionKt")

package io.brasarel.sdk.models

/**
 * The when has no else, so a new constant will not compile until it is mapped here.
 */
val MessageReaction.value: String
    get() = when (this) {
        MessageReaction.Angry -> "angry"
        MessageReaction.Sad -> "sad"
        MessageReaction.Wow -> "wow"
        MessageReaction.Haha -> "haha"
        MessageReaction.Like -> "like"
        MessageReaction.Love -> "love"
    }
