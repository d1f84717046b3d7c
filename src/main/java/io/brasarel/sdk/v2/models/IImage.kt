/*
 * Read-only shape of an image item: text fields plus an optional image.
 */
package io.brasarel.sdk.v2.models

import io.brasarel.sdk.v2.models.media.Image

interface IImage {
    val headline: String
    val source: String
    val abstract: String
    val caption: String
    val text: String
    val image: Image?
}
