/*
 * Retrofit call that posts a URL as a form field for parsing, plus shared limits for attachment
 * uploads.
 */
package io.brasarel.sdk.messaging.apis

import com.google.gson.JsonObject
import kotlinx.coroutines.Deferred
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AttachmentService {

    @FormUrlEncoded
    @POST("extension/parse")
    fun parseLinkForMessage(@Field("url") url: String):
            Deferred<JsonObject>

    companion object {

        // 100*1024*1024 is 104,857,600 bytes, that is 100 MiB.
        const val fileSizeLimit: Long = 100*1024*1024

        // Matches MIME types such as "image/png" or "video/mp4". The regex is compiled on first
        // use.
        internal val fileMimeRegex: Regex by lazy { Regex("^(image|video).*$") }
    }
}
