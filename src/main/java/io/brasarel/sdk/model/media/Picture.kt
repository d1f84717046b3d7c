package io.brasarel.sdk.model.media

/**
 * A picture with its size, thumbnail and copyright.
 */
data class Picture(
    val id: Long,
    val width: Int,
    val height: Int,
    val thumb: String,
    val url: String,
    val copyright: Copyright
)
