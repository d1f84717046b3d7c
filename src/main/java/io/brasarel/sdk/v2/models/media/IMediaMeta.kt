/*
 * Gives media types an optional Exif metadata field.
 */
package io.brasarel.sdk.v2.models.media

interface IMediaMeta {
    val exif: Exif?
}
