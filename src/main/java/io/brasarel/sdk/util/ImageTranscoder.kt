/*
 * Checks the size behind a Uri against a limit and passes either a success holding the file
 * obtained from the Uri or a size error to the callback.
 */
package io.brasarel.sdk.util

import android.content.Context
import android.net.Uri
import io.kit.base.extentions.file
import io.kit.base.extentions.fileSize

class ImageTranscoder(
    private val context: Context,
    private val uri: Uri,
    private val limit: Long
) {

    fun execute(unit: (TranscoderCallback) -> Unit) {
        val size = uri.fileSize(context)
        // The comparison is strict, so a size equal to limit takes the error branch.
        if (size < limit) {
            val file = uri.file(context)
            unit(TranscodingSuccess(file))
        } else {
            unit(TranscodingError(FileTranscodingSizeException()))
        }
    }

}
