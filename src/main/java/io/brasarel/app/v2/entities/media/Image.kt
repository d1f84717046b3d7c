package io.brasarel.app.v2.entities.media

/**
 * Thumb and url may be null, so check them before loading.
 */
data class Image(
        val id: Long,
        val size: Size,
        val copyright: Copyright,
        val thumb: String?,
        val url: String?
)
