/*
 * One story or chat sharing target with a title and published flag.
 */
package io.brasarel.sdk.model.sharing

data class Destination(
    val id: Long,
    val type: Type,
    val title: CharSequence,
    val published: Boolean
) {
    enum class Type {
        Story,
        Chat
    }
}
