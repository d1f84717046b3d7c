/*
 * Holds a user's id, name and email, with an avatar that may be null.
 */
package io.brasarel.sdk.data

data class BrasarelUser(
    val id: Long,
    val name: String,
    val email: String,
    val avatar: String?
)
