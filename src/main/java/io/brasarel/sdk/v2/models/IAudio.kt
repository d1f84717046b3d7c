/*
 * Read-only shape of an audio item: text fields, a required audio clip and an optional image.
 */
package io.brasarel.sdk.v2.models

import io.brasarel.sdk.v2.models.media.Audio
import io.brasarel.sdk.v2.models.media.Image

interface IAudio {
    val headline: String
    val source: String
    val abstract: String
    val caption: String
    val text: String
    val audio: Audio
    val image: Image?
}
