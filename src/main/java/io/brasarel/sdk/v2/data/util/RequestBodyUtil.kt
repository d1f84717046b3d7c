/*
 * Wraps an InputStream as an OkHttp RequestBody of the given type, streamed when the request is
 * sent.
 */
package io.brasarel.sdk.v2.data.util

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.InputStream

fun InputStream.asRequestBody(mediaType: MediaType): RequestBody {
    return object : RequestBody() {
        override fun contentType(): MediaType {
            return mediaType
        }

        /**
         * available() is only a hint, so the length is reported as unknown (-1).
         */
        override fun contentLength(): Long {
            return -1L
        }

        override fun writeTo(sink: BufferedSink) {
            // use closes the okio source, and with it the stream, once writeAll has copied
            // everything or thrown.
            this@asRequestBody.source().use { source -> sink.writeAll(source) }
        }
    }
}
