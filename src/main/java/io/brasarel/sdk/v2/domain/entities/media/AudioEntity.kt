/*
 * Immutable audio record whose id and duration are required, while dimensions, both links and the
 * cp fields may be null.
 */
package io.brasarel.sdk.v2.domain.entities.media

data class AudioEntity(
    val id:Long,
    val width: Int?,
    val height: Int?,
    val cpStatus: Int?,
    val duration: Int,
    val cpholder: String?,
    val thumbLink: String?,
    val audioLink: String?
)
