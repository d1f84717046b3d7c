/*
 * Converts a picked Emoji into the SDK's stored reaction value, one constant for each.
 */
package io.brasarel.app.utils

import com.brasarel.reactions.Emoji
import io.brasarel.sdk.data.db.tables.ReactionsTable

/**
 * The reaction a picked emoji stands for.
 */
val Emoji.result: ReactionsTable.Reaction
    get() = when (this) {
        // The when has no else branch, so an Emoji constant left unmapped stops compilation.
        Emoji.LIKE -> ReactionsTable.Reaction.Like
        Emoji.LOVE -> ReactionsTable.Reaction.Love
        Emoji.HAHA -> ReactionsTable.Reaction.Haha
        Emoji.WOW -> ReactionsTable.Reaction.Wow
        Emoji.SAD -> ReactionsTable.Reaction.Sad
        Emoji.ANGRY -> ReactionsTable.Reaction.Angry
    }
