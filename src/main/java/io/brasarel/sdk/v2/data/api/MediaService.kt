/*
 * Declares a Retrofit suspend endpoint that POSTs a prebuilt request body to extension/image.
 */
package io.brasarel.sdk.v2.data.api

import com.google.gson.annotations.SerializedName

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface MediaService {
    @POST("extension/image")
    suspend fun uploadImage(@Body body: RequestBody): ImageUploadResult

    /**
     * Gson reads the upload result by field name into the new image's id and its pixel dimensions.
     */
    data class ImageUploadResult(
            @SerializedName("id") var id: Long,
            @SerializedName("width") var width: Int,
            @SerializedName("height") var height: Int)
}
