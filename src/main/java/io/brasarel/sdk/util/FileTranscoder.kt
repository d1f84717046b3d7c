package io.brasarel.sdk.util

import android.content.Context
import android.net.Uri
import io.kit.base.extentions.SpecUri
import io.kit.base.extentions.VideoUri
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Brings a file under limit bytes: videos through VideoTranscoder, anything else through
 * ImageTranscoder, which only checks the size.
 */
class FileTranscoder(
    private val context: Context,
    private val spec: SpecUri,
    private val limit: Long
) {
    /**
     * Only a VideoUri goes to VideoTranscoder. Every other SpecUri goes to ImageTranscoder,
     * whatever its content.
     */
    fun execute(unit: TranscoderCallback.() -> Unit) = when (spec) {
        is VideoUri -> VideoTranscoder(context, spec.uri, limit).execute(unit)
        else -> ImageTranscoder(context, spec.uri, limit).execute(unit)
    }
}

/**
 * Transcodes a video file until it is under maxBytes; resumes with the resulting file, or throws
 * the transcoding error.
 */
suspend fun Context.compressVideo(file: File, maxBytes: Long): File = suspendCancellableCoroutine { continuation ->
    VideoTranscoder(this, Uri.fromFile(file), maxBytes).execute { result ->
        when (result) {
            is TranscodingSuccess -> continuation.resume(result.file)
            is TranscodingError -> continuation.resumeWithException(result.throwable)
            is TranscodingProgress -> Unit
        }
    }
}
