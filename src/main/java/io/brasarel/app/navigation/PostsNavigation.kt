/*
 * Routes a stored post to the screen that matches its content kind and records an analytics event
 * when it opens. navToPostDetails is the entry point: it switches on the post's sealed content
 * and, depending on isFullScreen, calls one of the per-kind helpers. Most helpers build a
 * DetailActivity direction from the post's story id, the post id and the navigation's screenTitle,
 * pass it to navigateTo, and then track an event. The fullscreen video path instead starts the
 * player activity directly, so it needs a Fragment host.
 */
package io.brasarel.app.navigation

import androidx.fragment.app.Fragment
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.content.OpenArticleEvent
import io.brasarel.app.analytic.events.content.OpenAudioEvent
import io.brasarel.app.analytic.events.content.OpenImageEvent
import io.brasarel.app.analytic.events.content.OpenPdfEvent
import io.brasarel.app.analytic.events.content.OpenSocialEvent
import io.brasarel.app.analytic.events.content.OpenTextEvent
import io.brasarel.app.analytic.events.content.OpenVideoEvent
import io.brasarel.app.extentions.getIntents
import io.brasarel.app.v2.DetailActivity
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.requireContext
import io.brasarel.navigation.LinkHelper
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.video_player.VideoPlayerActivity
import io.brasarel.video_player.VideoSource

fun Navigation.navToPostDetails(
    post: PostTable,
    isFullScreen: Boolean = false
) {
    // Article and Text ignore isFullScreen. In fullscreen mode, Gallery, Social and Audio posts
    // all share the gallery fullscreen screen, while Video and Pdf get their own fullscreen
    // targets.
    when (val content = post.content) {
        is PostTableContent.Article -> navToArticle(post, content)
        is PostTableContent.Gallery -> if (!isFullScreen) {
            navToGallery(post, content)
        } else {
            navToGalleryFullscreen(post)
        }
        is PostTableContent.Social -> if (!isFullScreen) {
            navToSocial(post, content)
        } else {
            navToGalleryFullscreen(post)
        }
        is PostTableContent.Video -> if (!isFullScreen) {
            navToVideo(post, content)
        } else {
            navToVideoFullscreen(post, content)
        }
        is PostTableContent.Audio -> if (!isFullScreen) {
            navToAudio(post, content)
        } else {
            navToGalleryFullscreen(post)
        }
        is PostTableContent.Text -> navToText(post, content)
        is PostTableContent.Pdf -> if (!isFullScreen) {
            navToPdf(post, content)
        } else {
            // Fullscreen PDF opens by URL only, without story or post ids, and tracks no event. A
            // null pdf yields an empty URL through orEmpty.
            navigateTo(
                DetailActivity.DetailDirections.openPdf(
                    screenTitle = screenTitle,
                    pdfUrl = content.pdf?.url.orEmpty(),
                )
            )
        }
        is PostTableContent.Thread -> {
        }
    }

}

fun Navigation.navToVideo(post: PostTable, content: PostTableContent.Video) {
    navigateTo(
        DetailActivity.DetailDirections.openVideo(
            storyId = post.story.id,
            postId = post.id,
            screenTitle = screenTitle,
            ignoreFullscreen = true,
        )
    )
    Analytics.trackEvent(
        OpenVideoEvent(
            post = post,
        )
    )
}

fun Navigation.navToVideoFullscreen(post: PostTable, content: PostTableContent.Video) {
    // The player can only be launched when this navigation is hosted by a fragment
    val fragment = this as? Fragment ?: return
    // Requires content.video to be non-null because it is dereferenced with !!. The preview
    // prefers the separate preview image and falls back to the video's thumbnail, which can itself
    // be null.
    VideoPlayerActivity.launch(
        fragment.requireContext(),
        VideoSource(
            videoUrl = content.video!!.url,
            previewUrl = content.preview?.url ?: content.video?.thumb
        )
    )
    // Reached only after the player was launched. When the host is not a Fragment, the early
    // return skips both the launch and this event.
    Analytics.trackEvent(
        OpenVideoEvent(
            post = post,
        )
    )
}

fun Navigation.navToText(post: PostTable, content: PostTableContent.Text) {
    navigateTo(
        DetailActivity.DetailDirections.openText(
            storyId = post.story.id,
            postId = post.id,
            screenTitle = screenTitle,
            ignoreFullscreen = true,
        )
    )

    Analytics.trackEvent(
        OpenTextEvent(
            post = post,
        )
    )
}

fun Navigation.navToSocial(post: PostTable, content: PostTableContent.Social) {
    navigateTo(
        DetailActivity.DetailDirections.openSocial(
            storyId = post.story.id,
            postId = post.id,
            screenTitle = screenTitle,
            ignoreFullscreen = true,
        )
    )

    Analytics.trackEvent(
        OpenSocialEvent(
            post = post,
        )
    )
}

fun Navigation.navToPdf(post: PostTable, content: PostTableContent.Pdf) {
    navigateTo(
        DetailActivity.DetailDirections.openPdfDetails(
            storyId = post.story.id,
            postId = post.id,
            screenTitle = screenTitle,
            ignoreFullscreen = true,
        )
    )

    Analytics.trackEvent(
        OpenPdfEvent(
            post = post,
        )
    )
}

fun Navigation.navToArticle(post: PostTable, content: PostTableContent.Article) {
    // The article event is tracked before routing, so it is recorded for every branch below,
    // including links that leave the app.
    Analytics.trackEvent(
        OpenArticleEvent(
            post = post,
        )
    )
    // Checks run in order, and the first match wins. For example, a URL that LinkHelper treats as
    // both Zoom and PDF opens in the browser, not in the PDF viewer.
    when {
        LinkHelper.isZoom(content.url) -> {
            // Zoom and Discord links are handed to an external web page intent instead of an
            // in-app screen. requireContext is called only on these two branches.
            requireContext().getIntents().openWebPage(content.url)
        }
        LinkHelper.isDiscord(content.url) -> {
            requireContext().getIntents().openWebPage(content.url)
        }
        LinkHelper.isPdf(content.url) -> {
            // PDF links open the viewer by URL alone, so the article screen is never shown for
            // them.
            navigateTo(
                DetailActivity.DetailDirections.openPdf(
                    screenTitle = screenTitle,
                    pdfUrl = content.url,
                )
            )
        }
        else -> {
            navigateTo(
                DetailActivity.DetailDirections.openArticle(
                    storyId = post.story.id,
                    postId = post.id,
                    screenTitle = screenTitle,
                    ignoreFullscreen = true,
                )
            )
        }
    }
}

fun Navigation.navToGallery(post: PostTable, content: PostTableContent.Gallery) {
    navigateTo(
        DetailActivity.DetailDirections.openImage(
            storyId = post.story.id,
            postId = post.id,
            screenTitle = screenTitle,
            ignoreFullscreen = true,
        )
    )

    Analytics.trackEvent(
        OpenImageEvent(
            post = post,
        )
    )
}

/**
 * Shared by the fullscreen gallery, social and audio paths in navToPostDetails. It always tracks
 * OpenImageEvent, whatever the post's actual content kind.
 */
fun Navigation.navToGalleryFullscreen(post: PostTable) {
    navigateTo(
        DetailActivity.DetailDirections.openGallery(
            storyId = post.story.id,
            postId = post.id,
            screenTitle = screenTitle,
            ignoreFullscreen = true,
        )
    )

    // Social and audio posts opened fullscreen are therefore counted as image opens, not as social
    // or audio opens.
    Analytics.trackEvent(
        OpenImageEvent(
            post = post,
        )
    )
}

fun Navigation.navToAudio(post: PostTable, content: PostTableContent.Audio) {
    navigateTo(
        DetailActivity.DetailDirections.openAudio(
            storyId = post.story.id,
            postId = post.id,
            screenTitle = screenTitle,
            ignoreFullscreen = true,
        )
    )
    // Unlike navToArticle, this tracks the event only after navigateTo has been called, which
    // matches the video, text, social, pdf and gallery helpers.
    Analytics.trackEvent(
        OpenAudioEvent(
            post = post,
        )
    )
}
