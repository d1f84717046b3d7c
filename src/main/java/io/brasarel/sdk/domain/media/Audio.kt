/*
 * Holds an audio item's width, height, optional rightholder, URL, optional thumb and duration.
 */
package io.brasarel.sdk.domain.media

data class Audio(
    val width: Int,
    val height: Int,
    val rightholder: String?,
    val url: String,
    val thumb: String?,
    val duration: Long
)
