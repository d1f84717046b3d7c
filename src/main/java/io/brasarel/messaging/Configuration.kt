/*
 * Holds the keys and user needed to set up messaging. cipherKey may be null.
 */
package io.brasarel.messaging

data class Configuration(
	val authKey: String,
	val publishKey: String,
	val subscribeKey: String,
	val cipherKey: String?,
	val user: User
)
