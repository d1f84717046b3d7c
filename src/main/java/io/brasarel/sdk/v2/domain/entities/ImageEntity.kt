/*
 * Immutable image record that implements MediaEntity and holds its nested size and rights values.
 */
package io.brasarel.sdk.v2.domain.entities

data class ImageEntity(
        val id: Long,
        val url: String,
        val thumb: String,
        val size: MediaEntity.Size,
        val copiright: MediaEntity.Copiright): MediaEntity
