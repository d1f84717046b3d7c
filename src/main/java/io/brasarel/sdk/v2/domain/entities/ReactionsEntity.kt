/*
 * Holds one Int count per reaction kind, plus an optional own value taken from the nested
 * six-member enum.
 */
package io.brasarel.sdk.v2.domain.entities

data class ReactionsEntity(
    val like: Int,
    val love: Int,
    val haha: Int,
    val wow: Int,
    val sad: Int,
    val angry: Int,
    val own: EmojiEntity?,
) {
    enum class EmojiEntity {
        Like, Love, Haha, Wow, Sad, Angry
    }
}
