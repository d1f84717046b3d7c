package io.brasarel.app.utils.android

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View

import io.kit.base.glide.loadImage
import io.kit.base.views.MediaImage
import io.brasarel.sdk.model.TMedia

import java.io.File

fun File.getAudioEmbededImage(context: Context): Bitmap? {
    val uri = Uri.fromFile(this)
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(context.applicationContext, uri)
        // Files with no embedded picture return null, and decodeByteArray also yields null for
        // bytes it cannot decode.
        val rawArt = retriever.embeddedPicture ?: return null
        return BitmapFactory.decodeByteArray(rawArt, 0, rawArt.size)
    } finally {
        retriever.release()
    }
}

fun File.getAudioTrackDuration(context: Context): Long {
    val uri = Uri.fromFile(this)
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(context.applicationContext, uri)
        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?: return 0
        // The duration arrives as a millisecond string, and toInt throws NumberFormatException on
        // non-numeric text.
        return duration.toInt().toLong()
    } finally {
        retriever.release()
    }
}

fun MediaImage.setImage(media: TMedia?, animate: Boolean = false) {
    if (media == null) {
        visibility = View.GONE
        return
    }

    visibility = View.VISIBLE

    ratio = media.ratio()
    setCopyright(media.rightholder)
    image.loadImage(media.url)
}

fun MediaImage.setUrl(url: String?) {
    if (url == null) {
        visibility = View.GONE
        return
    }

    visibility = View.VISIBLE

    ratio = 0.5625f
    setCopyright(null)
    image.loadImage(url)
}

fun MediaImage.setVideo(video: TMedia?) {
    if (video == null) {
        visibility = View.GONE
        return
    }

    visibility = View.VISIBLE

    ratio = video.ratio()
    setCopyright(video.rightholder)
    image.loadImage(video.thumb)
}
