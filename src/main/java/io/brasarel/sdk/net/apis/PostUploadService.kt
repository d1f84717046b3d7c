/*
 * Uploads one post draft to the API and attaches it to a story or a chat. uploadPost picks a
 * per-type method from the draft's type, and that method builds a form or multipart body. Media,
 * article and social drafts first send their local files one at a time through uploadFile, which
 * returns a server id, and put those ids in the final form. Every request goes through post, which
 * adds the configured host and "/api/v3/" and reads the reply as JSON. Steps run in sequence, so
 * each file id arrives before the post body is built.
 */
package io.brasarel.sdk.net.apis

import com.google.gson.JsonObject
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.model.sharing.Destination
import io.brasarel.sdk.sharing.drafts.ArticleDraft
import io.brasarel.sdk.sharing.drafts.Draft
import io.brasarel.sdk.sharing.drafts.DraftType
import io.brasarel.sdk.sharing.drafts.MediaDraft
import io.brasarel.sdk.sharing.drafts.SocialDraft
import io.brasarel.sdk.sharing.drafts.TextDraft
import io.brasarel.sdk.util.addField
import io.brasarel.sdk.util.addFile
import io.brasarel.sdk.util.awaitJson
import io.brasarel.sdk.util.compressVideo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * ----------------------------------------------------------------------------
 * This service is for uploading a single Post draft.
 * ----------------------------------------------------------------------------
 */

class PostUploadService : KoinComponent {

    /**
     * The client is supplied by Koin and shared by every request in this class.
     */
    private val client: OkHttpClient by inject()

    /**
     * This is a getter, so api_host is read on every request and a changed configuration takes
     * effect on the next call.
     */
    private val host get() = Brasarel.configuration.api_host

    /**
     * Sends a POST to "<host>/api/v3/<url>" and suspends until awaitJson returns the parsed reply.
     * For example, url "chats/7/items" becomes "<host>/api/v3/chats/7/items".
     */
    suspend fun post(url: String, body: RequestBody): JsonObject {

        val request: Request =
            Request.Builder()
                .url("$host/api/v3/$url")
                .post(body)
                .build()

        return client.newCall(request).awaitJson()
    }

    /**
     * Unlike uploadMediaDraft, this sends the image file inside the same multipart request as the
     * text fields, in one call. The endpoint path ends in "/image".
     */
    private suspend fun uploadImageDraft(draft: MediaDraft, destination: Destination, textContent: String, published: Boolean): JsonObject {
        val requestBody: RequestBody =
            MultipartBody.Builder()
                .addField("headline", draft.comment)
                .addField("caption", draft.caption)
                .addField("text", draft.text)
                .addFile("file", "image/*", draft.image)
                .addField("published", published)
                .addField("formattedText", textContent)
                .setType("multipart/form-data".toMediaType())
                .build()

        // This when has no else branch, so it compiles only while Destination.Type has exactly
        // these two cases. The other upload methods repeat the same mapping without the "/image"
        // suffix.
        val url: String =
            when (destination.type) {
                Destination.Type.Story -> "extension/story/${destination.id}/image"
                Destination.Type.Chat -> "chats/${destination.id}/items/image"
            }

        return post(url, requestBody)
    }

    private suspend fun uploadMediaDraft(draft: MediaDraft, destination: Destination, textContent: String, published: Boolean): JsonObject {

        // Sets the form's "type" value. Any draft type not listed throws IllegalStateException
        // before any file is uploaded.
        val type: String =
            when (draft.type) {
                DraftType.Image -> "image"
                DraftType.Video -> "video"
                DraftType.Audio -> "audio"
                else -> error("Wrong Draft type")
            }

        // Each present file is uploaded as its own request, in the order preview, image, video,
        // audio, and each waits for its id before the next starts. An absent file leaves its id
        // null. If an upload fails, the exception propagates and the post request is never sent.
        val preview: File? = draft.preview
        val previewId: Long? =
            when (preview != null) {
                true -> uploadFile(preview, "image/*", "extension/image")
                false -> null
            }

        val image: File? = draft.image
        val imageId: Long? =
            when (image != null) {
                true -> uploadFile(image, "image/*", "extension/image")
                false -> null
            }

        val video: File? = draft.video
        val videoId: Long? =
            when (video != null) {
                // The video goes through compressVideo first, so files at or above the size limit
                // are shrunk before upload.
                true -> uploadFile(compressVideo(video), "video/*", "extension/video")
                false -> null
            }

        val audio: File? = draft.audio
        val audioId: Long? =
            when (audio != null) {
                true -> uploadFile(audio, "audio/*", "extension/audio")
                false -> null
            }

        // The preview's upload id goes in "imageId", the image's upload id in "image".
        val requestBody: RequestBody =
            FormBody.Builder()
                .addField("type", type)
                .addField("headline", draft.comment)
                .addField("title", draft.caption)
                .addField("text", draft.text)
                .addField("imageId", previewId)
                .addField("image", imageId)
                .addField("videoId", videoId)
                .addField("audioId", audioId)
                .addField("published", published)
                .addField("formattedText", textContent)
                .build()

        val url: String =
            when (destination.type) {
                Destination.Type.Story -> "extension/story/${destination.id}"
                Destination.Type.Chat -> "chats/${destination.id}/items"
            }

        return post(url, requestBody)
    }

    /**
     * A file of 100,000,000 bytes or more is passed to the context's compressVideo with that same
     * byte limit. A smaller file is returned unchanged. For example, a 150,000,000-byte file is
     * compressed, and a 99,999,999-byte file is returned as is.
     */
    suspend fun compressVideo(file: File): File {
        return when (file.length() >= 100_000_000L) {
            true -> Brasarel.context.compressVideo(file, 100_000_000L)
            false -> file
        }

    }

    private suspend fun uploadTextDraft(draft: TextDraft, destination: Destination, textContent: String, published: Boolean): JsonObject {

        // Text drafts need no file uploads. Unlike the other methods, published is converted to a
        // string here before it is added.
        val requestBody: RequestBody =
            FormBody.Builder()
                .addField("type", "editorial")
                .addField("headline", draft.comment)
                .addField("text", draft.text)
                .addField("published", published.toString())
                .addField("formattedText", textContent)
                .build()

        val url: String =
            when (destination.type) {
                Destination.Type.Story -> "extension/story/${destination.id}"
                Destination.Type.Chat -> "chats/${destination.id}/items"
            }

        return post(url, requestBody)
    }

    /**
     * The local imageFile, if present, is uploaded first and referenced by "imageId". draft.image
     * is sent separately in the "image" field.
     */
    private suspend fun uploadArticleDraft(draft: ArticleDraft, destination: Destination, textContent: String, published: Boolean): JsonObject {

        val file: File? = draft.imageFile

        val imageId: Long? =
            when (file != null) {
                true -> uploadFile(file, "image/*", "extension/image")
                false -> null
            }

        val requestBody: RequestBody =
            FormBody.Builder()
                .addField("type", "article")
                .addField("title", draft.title)
                .addField("abstract", draft.abstract)
                .addField("sourceName", draft.source)
                .addField("imageId", imageId)
                .addField("image", draft.image)
                .addField("url", draft.url)
                .addField("headline", draft.comment)
                .addField("published", published)
                .addField("formattedText", textContent)
                .build()

        val url: String =
            when (destination.type) {
                Destination.Type.Story -> "extension/story/${destination.id}"
                Destination.Type.Chat -> "chats/${destination.id}/items"
            }

        return post(url, requestBody)
    }

    /**
     * Runs on Dispatchers.IO and posts a multipart body with the single part "file". It returns
     * the reply's "id" as a Long. If the reply has no "id", get returns null and asLong throws, so
     * the calling draft upload stops.
     */
    private suspend fun uploadFile(file: File, mime: String, url: String): Long {
        return withContext(Dispatchers.IO) {

            val requestBody: RequestBody =
                MultipartBody.Builder()
                    .addFile("file", mime, file)
                    .setType("multipart/form-data".toMediaType())
                    .build()

            val json: JsonObject =
                post(url, requestBody)

            json.get("id").asLong
        }
    }

    /**
     * A social draft is posted with type "quote". Its optional imageFile is uploaded first, the
     * same way as in uploadArticleDraft.
     */
    private suspend fun uploadSocialDraft(draft: SocialDraft, destination: Destination, textContent: String, published: Boolean): JsonObject {

        val file: File? = draft.imageFile

        val imageId: Long? =
            when (file != null) {
                true -> uploadFile(file, "image/*", "extension/image")
                false -> null
            }

        val requestBody: RequestBody =
            FormBody.Builder()
                .addField("type", "quote")
                .addField("url", draft.url)

                .addField("quote", draft.quote)

                .addField("quoteSource", draft.quoteSource)
                .addField("quotePerson", draft.quotePersonName)
                .addField("quotePersonHandle", draft.quotePersonHandle)
                .addField("quotePersonImage", draft.quotePersonImage)
                .addField("quoteCreated", draft.quoteCreated)
                .addField("image", draft.image)
                .addField("imageId", imageId)

                .addField("headline", draft.comment)
                .addField("published", published)
                .addField("formattedText", textContent)
                .build()

        val url: String =
            when (destination.type) {
                Destination.Type.Story -> "extension/story/${destination.id}"
                Destination.Type.Chat -> "chats/${destination.id}/items"
            }

        return post(url, requestBody)
    }

    /**
     * Casts the draft to the class that matches its type and uploads it. view becomes the
     * "formattedText" field. The server's JSON reply is discarded, so callers learn of a failure
     * only through a thrown exception.
     */
    suspend fun uploadPost(draft: Draft,
                           destination: Destination,
                           view: String,
                           published: Boolean) {

        when (draft.type) {
            DraftType.Article -> uploadArticleDraft(draft as ArticleDraft, destination, view, published)
            DraftType.Social -> uploadSocialDraft(draft as SocialDraft, destination, view, published)
            DraftType.Image -> uploadImageDraft(draft as MediaDraft, destination, view, published)
            DraftType.Video -> uploadMediaDraft(draft as MediaDraft, destination, view, published)
            DraftType.Audio -> uploadMediaDraft(draft as MediaDraft, destination, view, published)
            DraftType.Text -> uploadTextDraft(draft as TextDraft, destination, view, published)
            // Media drafts are rejected with IllegalStateException.
            DraftType.Media -> error("Media draft type its only for editing")
        }
    }
}
