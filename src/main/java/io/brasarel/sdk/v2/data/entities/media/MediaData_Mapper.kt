package io.brasarel.sdk.v2.data.entities.media

import io.brasarel.sdk.v2.data.api.content.beansV2.media.AudioBean
import io.brasarel.sdk.v2.data.api.content.beansV2.media.AudioGalleryItem
import io.brasarel.sdk.v2.data.api.content.beansV2.media.GalleryItem
import io.brasarel.sdk.v2.data.api.content.beansV2.media.ImageBean
import io.brasarel.sdk.v2.data.api.content.beansV2.media.ImageGalleryItem
import io.brasarel.sdk.v2.data.api.content.beansV2.media.VideoBean
import io.brasarel.sdk.v2.data.api.content.beansV2.media.VideoGalleryItem

/**
 * Id, width and height pass through unchanged; for example, a bean whose url is null yields
 * ImageData with url "".
 */
fun ImageBean.toData() = ImageData(
    id = id,
    width = width,
    height = height,
    url = url ?: "",
    thumb = thumb ?: "",
    copyright = Copyright(
        status = statusCopyright,
        holder = rightholder ?: ""
    ),
    status = when(status) {
        ImageBean.Status.Ok -> MediaStatus.Success
        ImageBean.Status.Processing -> MediaStatus.Processing
        ImageBean.Status.Error -> MediaStatus.Error
    }
)

/**
 * The thumbnails swap roles: the bean's originalThumb becomes thumb and its thumb becomes preview,
 * and AudioBean.toData maps them the same way.
 */
fun VideoBean.toData() = VideoData(
    id = id,
    width = width,
    height = height,
    name = fileName ?: "",
    url = url ?: "",
    thumb = originalThumb ?: "",
    preview = thumb ?: "",
    copyright = Copyright(
        status = statusCopyright,
        holder = rightholder ?: ""
    ),
    status = when(status) {
        VideoBean.Status.Ok -> MediaStatus.Success
        VideoBean.Status.Processing -> MediaStatus.Processing
        VideoBean.Status.Error -> MediaStatus.Error
    }
)

fun AudioBean.toData() = AudioData(
    id = id,
    width = width,
    height = height,
    name = fileName ?: "",
    url = url ?: "",
    thumb = originalThumb ?: "",
    preview = thumb ?: "",
    duration = duration,
    copyright = Copyright(
        status = statusCopyright,
        holder = rightholder ?: ""
    ),
    status = when(status) {
        AudioBean.Status.Ok -> MediaStatus.Success
        AudioBean.Status.Processing -> MediaStatus.Processing
        AudioBean.Status.Error -> MediaStatus.Error
    }
)

/**
 * Image items always map their image, while video and audio items keep a null preview when they
 * have no image; any other GalleryItem subtype throws NoWhenBranchMatchedException.
 */
fun GalleryItem.toData(): GalleryPageData = when(this){
    is ImageGalleryItem -> GalleryPageData.Image(
        id = id,
        title = title,
        description = description,
        image = image.toData()
    )
    is VideoGalleryItem -> GalleryPageData.Video(
        id = id,
        title = title,
        description = description,
        preview = image?.toData(),
        video = video.toData()
    )
    is AudioGalleryItem -> GalleryPageData.Audio(
        id = id,
        title = title,
        description = description,
        preview = image?.toData(),
        audio = audio.toData()
    )
    else -> throw NoWhenBranchMatchedException()
}
