/*
 * Holds the metadata of one image as Gson reads it from JSON, matching each field to the key named
 * in its SerializedName.
 */
package io.brasarel.sdk.v2.data.api.content.beans

import com.google.gson.annotations.SerializedName

data class ImageBean(
        @SerializedName("id")
        val id: Long,
        @SerializedName("height")
        val height: Int,
        @SerializedName("width")
        val width: Int,
        @SerializedName("rightholder")
        val rightholder: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("statusCopyright")
        val statusCopyright: Int,
        @SerializedName("thumb")
        val thumb: String,
        @SerializedName("url")
        val url: String
)
