package io.brasarel.sdk.model

import io.brasarel.sdk.model.media.Picture

/**
 * Who created an item, as told by the item's author.
 */
data class User(
    val id: Long,
    val name: String,
    val email: String,
    val picture: Picture? = null
)
