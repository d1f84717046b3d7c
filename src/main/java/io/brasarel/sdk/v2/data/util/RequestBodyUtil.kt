package io.brasarel.sdk.v2.data.util

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.IOException
import java.io.InputStream

fun InputStream.asRequestBody(mediaType: MediaType): RequestBody {
    return object : RequestBody() {
        override fun contentType(): MediaType {
            return mediaType
        }

        /**
         * available() is only a hint, so the reported length can be smaller than the bytes
         * written.
         */
        override fun contentLength(): Long {
            return try {
                this@asRequestBody.available().toLong()
            } catch (e: IOException) {
                // An IOException falls back to a length of 0.
                0
            }
        }

        override fun writeTo(sink: BufferedSink) {
            // The stream is closed after writing, so this body can be written only once.
            this@asRequestBody.source().use { source -> sink.writeAll(source) }
        }
    }
}
