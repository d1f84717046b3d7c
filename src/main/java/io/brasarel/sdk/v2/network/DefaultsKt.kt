/*
 * Shared fallback values: the Unix epoch as a Date and a default-constructed ReactionsResponse.
 */
package io.brasarel.sdk.v2.network

import io.brasarel.sdk.v2.models.posts.ReactionsResponse

import java.util.Date

val ZERO_DATE = Date(0L)
val ZERO_REACTION = ReactionsResponse()
