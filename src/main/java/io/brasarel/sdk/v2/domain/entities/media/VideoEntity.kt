/*
 * Immutable video record needing id and duration, with nullable dimensions and links.
 */
package io.brasarel.sdk.v2.domain.entities.media

data class VideoEntity(
    val id:Long,
    val width: Int?,
    val height: Int?,
    val duration: Int,
    val thumbLink: String?,
    val videoLink: String?
)
