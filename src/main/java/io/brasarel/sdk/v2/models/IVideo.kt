/*
 * Read-only shape of a video item: text fields, a required video and an optional image.
 */
package io.brasarel.sdk.v2.models

import io.brasarel.sdk.v2.models.media.Image
import io.brasarel.sdk.v2.models.media.Video

interface IVideo {
    val headline: String
    val source: String
    val abstract: String
    val caption: String
    val text: String
    val video: Video
    val image: Image?
}
