/*
 * Derives the User who created a card from the card's author block.
 */
@file:JvmName("TItemKt")

package io.brasarel.sdk.model

import io.brasarel.sdk.model.media.Copyright
import io.brasarel.sdk.model.media.Picture

fun TItem.createdBy(): User? {
    // A card without an author yields no creator. author is a mutable property, so it is not
    // smart-cast, which is why the !! reads follow.
    return if (author == null) {
        null
    } else {
        User(
            userId,
            author!!.name,
            author!!.email,
            picture = author!!.image?.let {
                Picture(
                    it.id,
                    it.width ?: 0,
                    it.height ?: 0,
                    it.thumb ?: "",
                    it.url,
                    copyright = Copyright(it.copyright ?: 0, it.rightholder ?: "")
                )
            }
        )
    }
}
