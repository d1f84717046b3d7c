/*
 * Declares the content of an image post, where every field, the image included, is nullable.
 */
package io.brasarel.sdk.v2.data.api.content.beans.posts

import io.brasarel.sdk.v2.data.api.content.beans.media.ImageBean

interface IMediaImagePost {

    val headline: String?
    val source: String?
    val caption: String?
    val heading: String?
    val text: String?
    val image: ImageBean?
}
