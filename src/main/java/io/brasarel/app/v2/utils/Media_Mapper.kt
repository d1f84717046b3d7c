package io.brasarel.app.v2.utils

import io.brasarel.app.v2.entities.Media
import io.brasarel.sdk.v2.domain.entities.AudioEntity
import io.brasarel.sdk.v2.domain.entities.ImageEntity
import io.brasarel.sdk.v2.domain.entities.MediaEntity
import io.brasarel.sdk.v2.domain.entities.VideoEntity

/**
 * Plain field-by-field copies from SDK entities to app models; the constructor argument order must
 * match the Media classes.
 */
fun ImageEntity.toModel(): Media.Image = Media.Image(
    id, url, thumb, size.toModel(),
    copiright.toModel()
)

fun VideoEntity.toModel(): Media.Video = Media.Video(
    id, name, url, thumb, preview, size.toModel(),
    copiright.toModel()
)

fun AudioEntity.toModel(): Media.Audio = Media.Audio(
    id, name, url, thumb, preview, duration,
    size.toModel(), copiright.toModel()
)

private fun MediaEntity.Copiright.toModel(): Media.Copiright = Media.Copiright(
    rightholder, statusCopyright
)

private fun MediaEntity.Size.toModel(): Media.Size = Media.Size(
    width, height
)
