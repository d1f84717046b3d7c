/*
 * Holds a video's pixel width and height and its duration.
 */
package io.kit.base.extentions

data class VideoMeta(
    val width: Int,
    val height: Int,
    val duration: Long
)
