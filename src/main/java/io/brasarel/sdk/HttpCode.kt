/*
 * Holds an HTTP status code with its title and description.
 */
package io.brasarel.sdk

data class HttpCode (
	val code: Int,
	val title: String,
	val description: String
)
