/*
 * Marker interface whose nested data classes hold media dimensions and a rights holder with its
 * status.
 */
package io.brasarel.sdk.v2.domain.entities

interface MediaEntity {
    data class Size(
        val width: Int,
        val height: Int
    )
    data class Copiright(
        val rightholder: String,
        val statusCopyright: Int
    )
}
