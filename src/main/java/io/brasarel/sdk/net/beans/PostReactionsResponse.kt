/*
 * Holds a reaction result whose property names double as JSON keys, because none has a
 * SerializedName annotation.
 */
package io.brasarel.sdk.net.beans

import io.brasarel.sdk.data.Reactions

class PostReactionsResponse(
    val success: Boolean,
    val action: String,
    val reactions: Reactions,
    val previousStatus: String?,
    val userType: String?
)
