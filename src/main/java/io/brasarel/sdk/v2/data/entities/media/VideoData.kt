package io.brasarel.sdk.v2.data.entities.media

/**
 * Strings here are never null; a missing value is "".
 */
data class VideoData(
    val id: Long,
    val width: Int,
    val height: Int,
    val name: String,
    val url: String,
    val thumb: String,
    val preview: String,
    val copyright: Copyright,
    val status: MediaStatus
)
