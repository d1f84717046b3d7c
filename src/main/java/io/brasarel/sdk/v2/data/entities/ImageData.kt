/*
 * Immutable image record holding pixel dimensions, rights and status fields, a thumbnail and a
 * URL.
 */
package io.brasarel.sdk.v2.data.entities

data class ImageData(
    val id: Long,
    val height: Int,
    val width: Int,
    val rightholder: String,
    val status: String,
    val statusCopyright: Int,
    val thumb: String,
    val url: String
)
