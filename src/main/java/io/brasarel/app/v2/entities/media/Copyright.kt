package io.brasarel.app.v2.entities.media

/**
 * Status is kept as the raw Int from the source.
 */
data class Copyright(
        val status: Int,
        val holder: String
)
