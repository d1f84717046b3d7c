/*
 * Reads image and video rows from MediaStore's external files table, newest first, and maps each
 * to an IMedia.Image or IMedia.Video. loadMedia runs the query synchronously inside
 * suspendCoroutine and resumes once, with the mapped list or, when the resolver returns no cursor,
 * an empty list.
 */
package io.brasarel.media_picker

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.CancellationSignal
import android.provider.MediaStore
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MediaDataSource(val context: Context) {

    suspend fun loadMedia(): List<IMedia> = suspendCoroutine { cont ->
        val columns = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Video.Media.DURATION
        )
        // Builds an SQL IN list from the two media-type constants joined by commas, so the
        // provider filters out rows of any other type, such as audio.
        val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (" + listOf(
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE,
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
        ).joinToString() + ")"
        val selectionArgs = arrayOf<String>()
        // DATE_ADDED DESC puts the most recently added items first in the returned list.
        val sortOrder = "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"

        context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            columns,
            selection,
            selectionArgs,
            sortOrder,
            CancellationSignal()
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
            val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val media = ArrayList<IMedia>()
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val name = cursor.getString(nameColumn)
                val mimeType = cursor.getString(mimeTypeColumn)
                // Each item's URI is the external files collection URI with the row id appended.
                val contentUri: Uri = ContentUris.withAppendedId(
                    MediaStore.Files.getContentUri("external"),
                    id
                )
                // The kind is chosen by MIME prefix, not by MEDIA_TYPE; a row whose MIME starts
                // with neither prefix is skipped.
                if (mimeType.startsWith("image/")) {
                    media.add(IMedia.Image(id, mimeType, contentUri, name))
                } else if (mimeType.startsWith("video/")) {
                    // Duration is read only for videos; images never use that column.
                    val duration: Long = cursor.getLong(durationColumn)
                    media.add(IMedia.Video(id, mimeType, contentUri, name, duration))
                }
            }
            cont.resume(media)
        } ?: cont.resume(emptyList())
    }
}
