/*
 * Gson-mapped post author with an id that is -1 by default, a name, an email and an optional
 * image.
 */
package io.brasarel.sdk.v2.models.posts

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.v2.models.media.Image

class Person : IPostAuthor {
    @SerializedName("id")
    val id: Long = -1L
    @SerializedName("name")
    val name: String = ""
    @SerializedName("email")
    val email: String = ""
    @SerializedName("image")
    var image: Image? = null
        private set
}
