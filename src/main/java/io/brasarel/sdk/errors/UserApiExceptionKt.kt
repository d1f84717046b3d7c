/*
 * Maps a UserApiException code to a string resource, defaulting to the unknown-error string.
 */
@file:JvmName("UserApiExceptionKt")

package io.brasarel.sdk.errors

import io.brasarel.sdk.R

val UserApiException.localised : Int
    get() = when (code) {
        "story-item/url-uniqueness-conflict" -> R.string.error_post_item_duplicate_url
        else -> R.string.error_unknown_error
    }
