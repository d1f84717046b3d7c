/*
 * Transcodes a video read from a content Uri into outPath with MediaTranscoder, using the strategy
 * from the given DecodeFormat, and passes the transcoder's events to optional lambda listeners.
 * execute opens a read descriptor, stores it in openDescriptor and starts the job; the cancel,
 * complete and failure events close that descriptor before calling their listener.
 */
package io.brasarel.sdk.util

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.IOException

import net.ypresto.androidtranscoder.MediaTranscoder

class TranscoderBuilder(
        private val context: Context,
        private val videoUri: Uri,
        private val format: DecodeFormat,
        private val outPath: String //File.absolutePath
) {

    // callbacks
    var completeListener: (() -> Unit)? = null
    var progressListener: ((Double) -> Unit)? = null
    var canceledListener: (() -> Unit)? = null
    var failedListener: ((Exception) -> Unit)? = null

    private var openDescriptor: ParcelFileDescriptor? = null

    /**
     * Close errors are ignored, and the field is cleared so a later call does nothing.
     */
    private fun closeDescriptor() {
        try {
            openDescriptor?.close()
        } catch (e: IOException) {
        }
        openDescriptor = null
    }


    private val listener = object : MediaTranscoder.Listener {
        override fun onTranscodeCanceled() {
            closeDescriptor()
            canceledListener?.invoke()
        }

        override fun onTranscodeCompleted() {
            closeDescriptor()
            completeListener?.invoke()
        }

        override fun onTranscodeFailed(exception: Exception) {
            closeDescriptor()
            failedListener?.invoke(exception)
        }

        // Progress leaves the descriptor open because the transcoder is still reading from it.
        override fun onTranscodeProgress(progress: Double) {
            progressListener?.invoke(progress)
        }
    }

    /**
     * Неблокирующий вызов
     */
    fun execute() {
        // Throws if the resolver returns no descriptor, and then no transcoding is started.
        val descriptor = context.contentResolver.openFileDescriptor(videoUri, "r")
                ?: throw IllegalStateException("File descriptor is null")
        openDescriptor = descriptor
        val fileDescriptor = descriptor.fileDescriptor
        MediaTranscoder.getInstance().transcodeVideo(fileDescriptor, outPath, format.strategy(), listener)
    }



}
