package io.brasarel.app.v2.entities.posts

import io.brasarel.app.v2.entities.Media

/**
 * Sealed, so a when over a GalleryPage can cover Image, Video and Audio with no else branch.
 */
sealed class GalleryPage {
    abstract val id: Long
    abstract val title: String
    abstract val description: String

    /**
     * Here the image is required, unlike in Video and Audio.
     */
    data class Image(
        override val id: Long,
        override val title: String,
        override val description: String,

        val image: Media.Image
    ) : GalleryPage()

    /**
     * The image may be null; the video is always present.
     */
    data class Video(
        override val id: Long,
        override val title: String,
        override val description: String,

        val image: Media.Image?,
        val video: Media.Video,
    ) : GalleryPage()

    /**
     * The image may be null; the audio is always present.
     */
    data class Audio(
        override val id: Long,
        override val title: String,
        override val description: String,

        val image: Media.Image?,
        val audio: Media.Audio,
    ) : GalleryPage()
}
