/*
 * Uploads a file attachment to a chat and reports the outcome through a single callback. It runs
 * in the messaging object's scope: the file URI is turned into a spec, its MIME type is checked,
 * the file goes through FileTranscoder, and the transcoded result is posted as a multipart form
 * with okHttpClient. The callback receives null on success or the throwable from whichever step
 * failed.
 */
package io.brasarel.sdk.messaging

import io.kit.base.extentions.toSpec
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.messaging.apis.AttachmentService
import io.brasarel.sdk.messaging.internal.attachment.PostAttachmentBody
import io.brasarel.sdk.net.common.Failure
import io.brasarel.sdk.net.common.Success
import io.brasarel.sdk.net.common.safeExecute
import io.brasarel.sdk.util.FileTranscoder
import io.brasarel.sdk.util.TranscodingError
import io.brasarel.sdk.util.TranscodingProgress
import io.brasarel.sdk.util.TranscodingSuccess
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

internal fun PubnubMessaging.postAttachment(
    body: PostAttachmentBody,
    chatId: Long,
    block: (Throwable?) -> Unit
) {
    scope.launch {
        val spec = body.fileUri.toSpec(context)
        // A MIME type not matching AttachmentService.fileMimeRegex ends the coroutine here, before
        // any transcoding or network work.
        if (!AttachmentService.fileMimeRegex.matches(spec.mime)) {
            block(Throwable("wrong file mimeType: ${spec.mime}"))
            return@launch
        }
        val transcoder = FileTranscoder(
            context,
            spec,
            104857600L // 100 MiB
        )
        // Progress updates are ignored; only the error and success outcomes reach the callback.
        transcoder.execute {
            when (val result = this) {
                is TranscodingError -> block(result.throwable)
                is TranscodingProgress -> Unit
                is TranscodingSuccess -> scope.launch {

                    // The part's media type comes from the original spec's MIME, not from the
                    // transcoded file.
                    val reqBody = result.file.asRequestBody(spec.mime.toMediaTypeOrNull())
                    val formBody = MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("headline", body.headline)
                        .addFormDataPart("caption", body.caption)
                        .addFormDataPart("formattedText", body.message)
                        .addFormDataPart("file", result.file.name, reqBody)
                        .build()
                    // The path ends in the spec's shortMime; with chatId 42 and shortMime "image"
                    // it becomes {api_host}/api/v3/chats/42/items/image.
                    val req = Request.Builder()
                        .url("${Brasarel.configuration.api_host}/api/v3/chats/$chatId/items/${spec.shortMime}")
                        .post(formBody)
                        .build()
                    // The response body is read as Any and ignored; only Success versus Failure
                    // decides what the callback gets.
                    when (val post = okHttpClient.newCall(req).safeExecute<Any>()) {
                        is Success -> block(null)
                        is Failure -> block(post.t)
                    }
                }
            }
        }
    }
}
