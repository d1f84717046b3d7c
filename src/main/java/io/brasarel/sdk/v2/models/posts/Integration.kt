/*
 * Gson-mapped post author with a name, empty by default, and an optional image.
 */
package io.brasarel.sdk.v2.models.posts

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.v2.models.media.Image

class Integration : IPostAuthor {
    @SerializedName("name")
    val name: String = ""
    @SerializedName("image")
    var image: Image? = null
        private set
}
