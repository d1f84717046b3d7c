/*
 * Holds a video's width, height, optional rightholder, URL and optional thumb.
 */
package io.brasarel.sdk.domain.media

data class Video(
    val width: Int,
    val height: Int,
    val rightholder: String?,
    val url: String,
    val thumb: String?
)
