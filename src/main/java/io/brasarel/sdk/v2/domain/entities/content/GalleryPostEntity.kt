/*
 * Holds a gallery post as one immutable value that serves both as a post and as a gallery, with
 * its pages kept as IPage items in data. The nested classes are the concrete image, video and
 * audio pages, and GalleryType supplies the value of type.
 */
package io.brasarel.sdk.v2.domain.entities.content

import io.brasarel.sdk.v2.domain.entities.ReactionsEntity
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.entities.media.AudioEntity
import io.brasarel.sdk.v2.domain.entities.media.ImageEntity
import io.brasarel.sdk.v2.domain.entities.media.VideoEntity
import java.util.Date

/**
 * Overrides storyName, created, updated, posted and reactions with non-null types, narrowing the
 * nullable ones in IPostEntity; code that reads them through the interface still sees them as
 * nullable.
 */
data class GalleryPostEntity(
    override val id: Long,
    override val storyId: Long,
    override val storyName: String,
    override val published: Boolean,
    override val created: Date,
    override val updated: Date,
    override val posted: Date,
    override val showAuthor: Boolean,
    override val reactions: ReactionsEntity,
    override val author: UserEntity?,
    override val commentsCount: Int,
    override val commentsEnabled: Boolean,
    override val type: GalleryType,
    override val headline: String?,
    override val source: String?,
    override val caption: String?,
    override val heading: String?,
    override val image: ImageEntity?,
    override val text: String?,
    override val data: List<IPage>,
) : IPostEntity, IGalleryEntity {
    /**
     * Narrows image to non-null, so every ImagePage has an image.
     */
    data class ImagePage(
        override val title: String?,
        override val description: String?,
        override val image: ImageEntity,
    ) : IImagePage

    data class VideoPage(
        override val title: String?,
        override val description: String?,
        override val image: ImageEntity?,
        override val video: VideoEntity,
    ) : IVideoPage

    data class AudioPage(
        override val title: String?,
        override val description: String?,
        override val image: ImageEntity?,
        override val audio: AudioEntity,
    ) : IAudioPage
}

enum class GalleryType {
    Image,
    Video,
    Audio,
    Text,
    Gallery,
}
