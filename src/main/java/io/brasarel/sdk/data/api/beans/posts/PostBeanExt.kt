/*
 * Tells whether a post's media is still being processed by switching on the post's concrete type.
 * Article and social posts check their single image, and gallery posts check their image entries.
 * Video and audio posts count only when the media is processing and the cover image is not. Text
 * posts and every other type, such as PDF and thread posts, give false.
 */
package io.brasarel.sdk.data.api.beans.posts

import io.brasarel.sdk.data.api.beans.media.AudioBean
import io.brasarel.sdk.data.api.beans.media.ImageBean
import io.brasarel.sdk.data.api.beans.media.VideoBean
import io.brasarel.sdk.data.api.beans.posts.common.PostBean

fun PostBean.isProcessing(): Boolean =
    when (this) {
    is ArticlePostBean -> {
        // A null image compares unequal to Processing, so the result is false.
        image?.status == ImageBean.Status.Processing
    }
    is SocialPostBean -> {
        image?.status == ImageBean.Status.Processing
    }
       is GalleryPostBean -> {
       // Only GalleryImageBean elements are considered; null or other subtype elements are
       // skipped.
       gallery
           .filterIsInstance<GalleryCollectionBean.GalleryImageBean>()
          .mapNotNull { it.image }
       .run {
           // A gallery with no image entries, or only entries whose image is null, gives false.
           if (isNotEmpty()) {
               any { it.status == ImageBean.Status.Processing }
            } else {
                false}
        }
    }
    is VideoPostBean -> {
        // Example: image Processing with video Processing gives false, while image null with video
        // Processing gives true.
        image?.status != ImageBean.Status.Processing && video?.status == VideoBean.Status.Processing
    }
    is AudioPostBean -> {
        image?.status != ImageBean.Status.Processing && audio?.status == AudioBean.Status.Processing
    }
    is TextPostBean -> {
        false
    }
    else -> false
}
