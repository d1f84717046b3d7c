/*
 * Declares the read-only fields of an article: text fields, a link and an optional image.
 */
package io.brasarel.sdk.v2.models

import io.brasarel.sdk.v2.models.media.Image

interface IArticle {
    val title: String
    val abstract: String
    val source: String
    val url: String
    val image: Image?
    val headline: String
}
