package io.kit.base.extentions

import android.content.ContentResolver
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import java.io.File
import java.io.InputStream

fun Context.tempFileJPEG(): File = File.createTempFile("IMG_", ".jpg", cacheDir)

fun Context.tempFileMP4(): File = File.createTempFile("VID_", ".mp4", cacheDir)

/**
 * Writes the whole stream into this file, replacing its content, and closes the stream.
 */
fun File.copyFrom(input: InputStream) {
    input.use { source -> outputStream().use { source.copyTo(it) } }
}

/**
 * The mime type from the content resolver, else from the file extension, else
 * "application/octet-stream".
 */
private fun Uri.mimeType(context: Context): String {
    val resolved = if (scheme == ContentResolver.SCHEME_CONTENT) context.contentResolver.getType(this) else null
    val extension = MimeTypeMap.getFileExtensionFromUrl(toString()).lowercase()
    return resolved
        ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        ?: "application/octet-stream"
}

/**
 * A VideoUri for video content, a plain SpecUri for anything else.
 */
fun Uri.toSpec(context: Context): SpecUri {
    val mime = mimeType(context)
    val shortMime = mime.substringBefore('/')
    return if (shortMime == "video") VideoUri(this, mime, shortMime) else SpecUri(this, mime, shortMime)
}

/**
 * Size in bytes, or -1 when it cannot be found out.
 */
fun Uri.fileSize(context: Context): Long {
    if (scheme == ContentResolver.SCHEME_FILE) return path?.let { File(it).length() } ?: -1L
    context.contentResolver.query(this, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
        val column = cursor.getColumnIndex(OpenableColumns.SIZE)
        if (column >= 0 && cursor.moveToFirst() && !cursor.isNull(column)) return cursor.getLong(column)
    }
    return context.contentResolver.openAssetFileDescriptor(this, "r")?.use { it.length } ?: -1L
}

/**
 * The file itself for file uris; other content is copied into a temporary file in the cache.
 */
fun Uri.file(context: Context): File {
    if (scheme == ContentResolver.SCHEME_FILE) return File(requireNotNull(path))
    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType(context))
    val file = File.createTempFile("FILE_", ".${extension ?: "tmp"}", context.cacheDir)
    file.copyFrom(requireNotNull(context.contentResolver.openInputStream(this)) { "Can't open $this" })
    return file
}

/**
 * Width, height and duration (ms) of a video; unknown values are 0.
 */
fun Uri.videoMeta(context: Context): VideoMeta {
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(context, this)
        fun read(key: Int) = retriever.extractMetadata(key)?.toLongOrNull() ?: 0L
        return VideoMeta(
            width = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt(),
            height = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt(),
            duration = read(MediaMetadataRetriever.METADATA_KEY_DURATION)
        )
    } finally {
        retriever.release()
    }
}
