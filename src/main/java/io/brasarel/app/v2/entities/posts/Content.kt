/*
 * Models the kinds of content a post can carry as a closed set of immutable data classes, so a
 * `when` expression over Content can cover every case without an else branch. Gallery works out a
 * display type from its pages, and the other cases only hold values.
 */
package io.brasarel.app.v2.entities.posts

import io.brasarel.app.v2.entities.Media

import java.util.Date

sealed class Content() {

    data class Text(
        val sourse: String,
        val text: String,
        val `abstract`: String,
    ) : Content()

    data class Gallery(
        val sourse: String,
        val text: String,
        val `abstract`: String,
        val gallery: List<GalleryPage>,
    ) : Content() {
        // A gallery with a single page takes the kind of that page
        val type = when {
            // Since `type` is declared in the body, it is left out of equals, hashCode and copy.
            // Example: a single Image page gives Type.Image, while an empty list or two pages give
            // Type.Gallery.
            gallery.size == 1 && gallery[0] is GalleryPage.Image -> Type.Image
            gallery.size == 1 && gallery[0] is GalleryPage.Video -> Type.Video
            gallery.size == 1 && gallery[0] is GalleryPage.Audio -> Type.Audio
            else -> Type.Gallery
        }

        enum class Type {
            Image,
            Video,
            Audio,
            Gallery
        }
    }

    data class Article(
        val sourse: String,
        val title: String,
        val `abstract`: String,
        val url: String,
        val image: Media.Image?,
        val style: Style,
    ) : Content() {
        enum class Style {
            Big,
            Default,
            Small,
            SmallNoText,
        }
    }

    /**
     * Holds a quoted social post; if `quoteCreated` is not passed, it defaults to `Date(0)`, the
     * Unix epoch.
     */
    data class Social(
        // quote
        val quoteUrl: String,
        val quotePersonName: String,
        val quotePersonHandle: String,
        val quotePersonImage: Media.Image?,
        val quoteSource: String,
        val quoteText: String,
        val quoteImage: Media.Image?,
        val quoteCreated: Date = Date(0),
    ) : Content()
}
