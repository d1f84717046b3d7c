package io.brasarel.sdk.util

import android.content.Context
import android.net.Uri

import io.kit.base.extentions.file
import io.kit.base.extentions.fileSize
import io.kit.base.extentions.tempFileMP4
import io.kit.base.extentions.videoMeta

class VideoTranscoder(
        private val context: Context,
        private val uri: Uri,
        private val limit: Long
) {


    /**
     * Events may arrive synchronously for early exits, or later from transcoder callbacks.
     */
    fun execute(unit: (TranscoderCallback) -> Unit) {
        // check does file fit to the size limit
        // if yes - return file
        if (uri.fileSize(context) < limit) {
            val outFile = uri.file(context)
            unit(TranscodingSuccess(outFile))
            return
        }
        // if no, check it can fit into some decoder limits
        val meta = uri.videoMeta(context)
        // A null result means no format matches these dimensions, which is reported as an error.
        val supportedFormats = DecodeFormat.formatsFromWidthHeight(meta.width, meta.height)
        if (supportedFormats == null) {
            val e = FileTranscodingFormatException()
            unit(TranscodingError(e))
            return
        }

        // check for the video length + format
        // if no format can be applied return error
        val format = supportedFormats.firstOrNull { it.sizeFromDuration(meta.duration) < limit }
        if (format == null) {
            val e = FileTranscodingSizeException()
            unit(TranscodingError(e))
            return
        }

        // format found - lets format a video
        // output - temporary file
        val tempFile = context.tempFileMP4()
        TranscoderBuilder(context, uri, format, tempFile.absolutePath).apply {
            completeListener = { unit(TranscodingSuccess(tempFile)) }
            progressListener = { progress -> unit(TranscodingProgress(progress)) }
            canceledListener = { unit(TranscodingError(FileTranscodingCancelException())) }
            failedListener = { exception -> unit(TranscodingError(exception)) }
        }.execute()
    }


}
