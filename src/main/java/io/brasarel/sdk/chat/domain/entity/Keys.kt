/*
 * Holds three string values returned alongside a list of chats.
 */
package io.brasarel.sdk.chat.domain.entity

data class Keys(val token: String, val pubKey: String, val subKey: String)
