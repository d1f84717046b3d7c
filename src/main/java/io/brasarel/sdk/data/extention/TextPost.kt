/*
 * Editorial text post whose comment and message use the headline and formattedText keys; type and
 * text keep their own names.
 */
package io.brasarel.sdk.data.extention

import com.google.gson.annotations.SerializedName

data class TextPost(
    @SerializedName("headline")
    override var comment: String?,
    @SerializedName("formattedText")
    override var message: String?,
    var type: String = "editorial",
    var text: String? = "",
    override var published: Boolean = false
): Post
