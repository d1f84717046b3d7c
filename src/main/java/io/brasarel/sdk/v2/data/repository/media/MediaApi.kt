/*
 * Uploads an image picked by content Uri through MediaService as a multipart form and returns the
 * id from the response.
 */
package io.brasarel.sdk.v2.data.repository.media

import android.content.Context
import android.net.Uri
import io.brasarel.sdk.v2.data.api.MediaService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class MediaApi(private val api: MediaService, private val context: Context) {


    /**
     * Uploads the image behind [uri] and returns its id, or -1 if the image can't be opened.
     */
    suspend fun uploadImage(uri: Uri): Long {
        val ins = context.contentResolver.openInputStream(uri) ?: return -1

        val bytes = ins.readBytes()

        val body = MultipartBody.Builder()
            .addFormDataPart("file", "image.jpg", bytes.toRequestBody("image/*".toMediaType()))
            .setType("multipart/form-data".toMediaTypeOrNull()!!)
            .build()

        return api.uploadImage(body).id
    }

}
