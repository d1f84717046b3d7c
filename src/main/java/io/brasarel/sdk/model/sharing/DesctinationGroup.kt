/*
 * A titled organisation or channel that holds a list of sharing destinations.
 */
package io.brasarel.sdk.model.sharing

data class DesctinationGroup(
    val id: Long,
    val type: Type,
    val title: CharSequence,
    val destinations: List<Destination>
) {
    enum class Type {
        Organisation,
        Channel
    }
}
