/*
 * Sealed base for the card types, holding the ids, timestamps, author, reactions and styling that
 * every card shares.
 */
package io.brasarel.sdk.model

import io.brasarel.sdk.data.Reactions
import java.util.Date

@Deprecated("")
sealed class TItem {

    abstract var cardId: Long
    abstract var storyId: Long
    abstract var channelId: Long

    abstract var headline: String?

    abstract var created: Date
    abstract var updated: Date

    abstract var posted: Date

    abstract var reactions: Reactions
    abstract var author: TAuthor?
    abstract var styles: TStyles?

    abstract var commentsCount: Int

    abstract var userId: Long
    abstract var options: ItemOptions
    abstract var mixName: String?

    val style: TStyles
        get() = styles ?: TStyles(TStyles.TeaserStyle.Default, false)
}
