package io.brasarel.sdk.v2.data.mappers

import io.brasarel.sdk.v2.data.entities.media.AudioData
import io.brasarel.sdk.v2.data.entities.media.GalleryPageData
import io.brasarel.sdk.v2.data.entities.media.ImageData
import io.brasarel.sdk.v2.data.entities.media.VideoData
import io.brasarel.sdk.v2.domain.entities.AudioEntity
import io.brasarel.sdk.v2.domain.entities.GalleryPageEntity
import io.brasarel.sdk.v2.domain.entities.ImageEntity
import io.brasarel.sdk.v2.domain.entities.MediaEntity
import io.brasarel.sdk.v2.domain.entities.VideoEntity

fun ImageData.toEntity(): ImageEntity {
    return ImageEntity(
        id = id,
        url = url,
        thumb = thumb,
        size = MediaEntity.Size(width, height),
        copiright = MediaEntity.Copiright(rightholder = copyright.holder, statusCopyright = copyright.status)
    )
}

/**
 * Takes the image mapper's fields plus preview and name, which are copied as they are.
 */
fun VideoData.toEntity(): VideoEntity {
    return VideoEntity(
        id = id,
        url = url,
        preview = preview,
        thumb = thumb,
        name = name,
        size = MediaEntity.Size(width, height),
        copiright = MediaEntity.Copiright(rightholder = copyright.holder, statusCopyright = copyright.status)
    )
}

/**
 * Uses the same field set as the video mapper plus duration. All values are passed through
 * unchanged apart from the Size and Copiright grouping.
 */
fun AudioData.toEntity(): AudioEntity {
    return AudioEntity(
        id = id,
        url = url,
        preview = preview,
        thumb = thumb,
        name = name,
        duration = duration,
        size = MediaEntity.Size(width, height),
        copiright = MediaEntity.Copiright(rightholder = copyright.holder, statusCopyright = copyright.status)
    )
}

/**
 * This has no else branch, so every GalleryPageData subtype must be handled here. Video and audio
 * pages take an optional preview image, and a missing preview leaves image null. Image pages
 * require their image.
 */
fun GalleryPageData.toEntity(): GalleryPageEntity {
    return when(this) {
        is GalleryPageData.Image -> GalleryPageEntity.Image(
            id = id,
            title = title,
            description = description,
            image = image.toEntity()
        )
        is GalleryPageData.Video -> GalleryPageEntity.Video(
            id = id,
            title = title,
            description = description,
            image = preview?.toEntity(),
            video = video.toEntity()
        )
        is GalleryPageData.Audio -> GalleryPageEntity.Audio(
            id = id,
            title = title,
            description = description,
            image = preview?.toEntity(),
            audio = audio.toEntity()
        )
    }
}
