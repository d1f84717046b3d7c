/*
 * Immutable image record with a required id; dimensions, both links and the cp fields may be null.
 */
package io.brasarel.sdk.v2.domain.entities.media

data class ImageEntity(
    val id:Long,
    val width: Int?,
    val height: Int?,
    val cpStatus: Int?,
    val cpholder: String?,
    val thumbLink: String?,
    val imageLink: String?
)
