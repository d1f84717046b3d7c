/*
 * Builds Android share intents and starts them through a chooser. One path shares a file as a
 * content URI with temporary read permission. The others reduce a link or a post to a single text
 * string and send it as text/plain. Each post overload picks that string by the post's content
 * kind, and it returns without showing a chooser when that kind is not handled.
 */
package io.brasarel.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import io.brasarel.app.R
import io.brasarel.app.v2.entities.posts.Content
import io.brasarel.app.v2.entities.posts.GalleryPage
import io.brasarel.app.v2.entities.posts.Post
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.model.TArticleItem
import io.brasarel.sdk.model.TImageItem
import io.brasarel.sdk.model.TItem
import io.brasarel.sdk.model.TSocialItem
import io.brasarel.sdk.model.TVideoItem
import java.io.File

object ShareUtil {

    fun shareFile(context: Context, file: File, type: String) {
        // The file must lie under a path exposed by the app's FileProvider, registered under the
        // package name plus ".fileprovider", for example a.b.fileprovider for package a.b.
        // Otherwise getUriForFile throws IllegalArgumentException.
        val fileUrl = FileProvider.getUriForFile(
            context,
            "${context.applicationContext.packageName}.fileprovider",
            file
        )

        Intent(Intent.ACTION_SEND).also {
            it.type = type
            // Without this flag, the app picked in the chooser could not open the content URI.
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            it.putExtra(Intent.EXTRA_STREAM, fileUrl)
        }.let { Intent.createChooser(it, context.getString(R.string.label_share_to)) }
            .let(context::startActivity)
    }

    fun shareImage(context: Activity, url: String) {
        // The url is shared as plain text, not as image data.
        val text = url
        ShareCompat.IntentBuilder.from(context)
            .setChooserTitle("Share via")
            .setType("text/plain")
            .setText(text)
            .createChooserIntent()
            .let(context::startActivity)
    }

    @Deprecated("")
    fun shareLink(activity: Activity, link: String) {
        val text = link
        ShareCompat.IntentBuilder.from(activity)
            .setChooserTitle("Share via")
            .setType("text/plain")
            .setText(text)
            .createChooserIntent()
            .let(activity::startActivity)
    }

    @Deprecated("")
    fun share(activity: Activity, post: TItem) {
        // Article and social items share their url, video items their text and image items their
        // image url. Any other TItem returns before a chooser is built.
        val text = when (post) {
            is TArticleItem -> post.url
            is TSocialItem -> post.url
            is TVideoItem -> post.text
            is TImageItem -> post.image.url
            else -> return
        }

        ShareCompat.IntentBuilder.from(activity)
            .setChooserTitle("Share via")
            .setType("text/plain")
            .setText(text)
            .createChooserIntent()
            .let(activity::startActivity)
    }

    @Deprecated("")
    fun share(activity: Activity, post: Post) {
        val text = when (post.content) {
            is Content.Article -> post.content.url
            is Content.Social -> post.content.quoteUrl
            is Content.Gallery -> when (post.content.type) {
                Content.Gallery.Type.Image -> {
                    // first() and the cast both expect a non-empty gallery whose first page
                    // matches the gallery type.
                    val data = post.content.gallery.first() as GalleryPage.Image
                    data.image.url
                }
                Content.Gallery.Type.Video -> {
                    val data = post.content.gallery.first() as GalleryPage.Video
                    data.video.url
                }
                else -> return
            }
            is Content.Text -> post.content.text
            else -> return
        }

        ShareCompat.IntentBuilder.from(activity)
            .setChooserTitle("Share via")
            .setType("text/plain")
            .setText(text)
            .createChooserIntent()
            .let(activity::startActivity)
    }

    fun share(activity: Activity, post: PostTable) {
        // Unlike the Post overload, a gallery whose first page has no image url, or a video with
        // no url, ends the call without sharing.
        val text = when (val content = post.content) {
            is PostTableContent.Article -> content.url
            is PostTableContent.Social -> content.url
            is PostTableContent.Gallery -> content.gallery.firstOrNull()?.image?.url ?: return
            is PostTableContent.Video -> content.video?.url ?: return
            is PostTableContent.Text -> content.text
            else -> return
        }

        ShareCompat.IntentBuilder.from(activity)
            .setChooserTitle("Share via")
            .setType("text/plain")
            .setText(text)
            .createChooserIntent()
            .let(activity::startActivity)
    }

}
