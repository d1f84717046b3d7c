/*
 * Pairs a video URL with an optional preview URL that is shown before playback.
 */
package io.brasarel.video_player

data class VideoSource(
    val videoUrl: String,
    val previewUrl: String?
)
