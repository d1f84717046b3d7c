/*
 * Describes one video with its dimensions, name, and optional URL, thumbnail and cover.
 */
package io.brasarel.app.v2.entities.media

data class Video(
        val id: Long,
        val size: Size,
        val name: String,
        val url: String?,
        val thumb: String?,
        val cover: String?
)
