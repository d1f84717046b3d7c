/*
 * Derives a channel id, a title and a URL for analytics from a post, either the Post entity or a
 * PostTable database row. Titles prefer the post headline and fall back to text chosen by content
 * type. URLs come from the content's link or first media item. Both title and URL are cut to at
 * most 99 characters, so a 150-character headline yields its first 99.
 */
package io.brasarel.app.analytic

import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.v2.entities.posts.Content
import io.brasarel.app.v2.entities.posts.GalleryPage
import io.brasarel.app.v2.entities.posts.Post
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent

@Deprecated("")
val Post.analitycChannelId: String
    get() = Brasarel.activeChannel.toString()

/**
 * An empty headline falls back, but a blank non-empty one is kept. For a gallery, the first page's
 * description is used, so at least one page is required, since first() throws on an empty list.
 */
@Deprecated("")
val Post.analitycTitle: String
    get() = when (val content = content) {

        is Content.Article -> headline.takeIf { it.isNotEmpty() } ?: content.title
        is Content.Social -> headline.takeIf { it.isNotEmpty() } ?: content.quoteText
        is Content.Gallery -> headline.takeIf { it.isNotEmpty() } ?: content.gallery.first().description
        is Content.Text -> headline.takeIf { it.isNotEmpty() } ?: content.text

    }.take(99)

@Deprecated("")
val Post.analitycUrl: String
    get() = when (val content = content) {

        is Content.Article -> content.url
        is Content.Social -> content.quoteUrl
        is Content.Gallery -> {

            // Only the first page decides the URL, and text posts give an empty string.
            when (val page = content.gallery.first()) {

                is GalleryPage.Image -> page.image.url
                is GalleryPage.Video -> page.video.url
                is GalleryPage.Audio -> page.audio.url

            }

        }

        is Content.Text -> ""

    }.take(99)


val PostTable.analitycChannelId: String
    get() = Brasarel.activeChannel.toString()

/**
 * Unlike the Post version, null or blank headlines fall back. Threads ignore the headline and use
 * the title, then the text, then an empty string.
 */
val PostTable.analitycTitle: String
    get() = when (val content = content) {

        is PostTableContent.Article -> headline.takeIf { it.isNotNullOrBlank() } ?: content.title
        is PostTableContent.Thread -> content.title ?: content.text ?: ""

        is PostTableContent.Social -> headline.takeIf { it.isNotNullOrBlank() } ?: content.text ?: ""
        is PostTableContent.Gallery -> headline.takeIf { it.isNotNullOrBlank() } ?: content.text ?: ""
        is PostTableContent.Video -> headline.takeIf { it.isNotNullOrBlank() } ?: content.text ?: ""
        is PostTableContent.Audio -> headline.takeIf { it.isNotNullOrBlank() } ?: content.text ?: ""
        is PostTableContent.Pdf -> headline.takeIf { it.isNotNullOrBlank() } ?: content.text ?: ""
        is PostTableContent.Text -> headline.takeIf { it.isNotNullOrBlank() } ?: content.text ?: ""

    }.take(99)

val PostTable.analitycUrl: String
    get() = when (val content = content) {

        is PostTableContent.Article -> content.url
        is PostTableContent.Social -> content.url
        is PostTableContent.Gallery -> {
            // An empty gallery, or a first page without an image, gives an empty string rather
            // than throwing.
            content.gallery.firstOrNull()?.image?.url ?: ""
        }

        is PostTableContent.Video -> content.video?.url ?: ""
        is PostTableContent.Audio -> content.audio?.url ?: ""
        is PostTableContent.Pdf -> content.pdf?.url ?: ""

        is PostTableContent.Text -> ""
        is PostTableContent.Thread -> ""

    }.take(99)
