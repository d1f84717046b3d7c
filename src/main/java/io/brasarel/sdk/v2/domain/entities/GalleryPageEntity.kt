/*
 * Models one gallery page as a closed set of image, video and audio pages. Each must override the
 * shared id, title and description declared abstract in the base.
 */
package io.brasarel.sdk.v2.domain.entities

sealed class GalleryPageEntity {

    abstract val id: Long
    abstract val title: String
    abstract val description: String

    /**
     * Only image pages require an image; video and audio pages take an optional one beside their
     * required media.
     */
    data class Image (override val id: Long,
                      override val title: String,
                      override val description: String,
                      val image: ImageEntity
    ) : GalleryPageEntity()

    data class Video (override val id: Long,
                      override val title: String,
                      override val description: String,
                      val image: ImageEntity?,
                      val video: VideoEntity
    ) : GalleryPageEntity()

    data class Audio (override val id: Long,
                      override val title: String,
                      override val description: String,
                      val image: ImageEntity?,
                      val audio: AudioEntity
    ) : GalleryPageEntity()

}
