/*
 * Holds optional media dimensions, giving -1 for an unknown width or height and exposing their
 * integer quotient as ratio.
 */
package io.brasarel.app.v2.entities.media

data class Size(
    private val _width: Int?,
    private val _height: Int?
) {

    // -1 when the dimension is unknown
    val width get() = _width ?: -1

    val height get() = _height ?: -1

    val ratio get() = width / height
}
