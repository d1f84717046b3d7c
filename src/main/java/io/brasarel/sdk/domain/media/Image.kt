/*
 * Holds an image's width, height, optional rightholder and URL as plain values.
 */
package io.brasarel.sdk.domain.media

data class Image(
    val width: Int,
    val height: Int,
    val rightholder: String?,
    val url: String
)
