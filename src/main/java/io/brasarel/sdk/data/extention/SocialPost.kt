/*
 * Gson-mapped quote post holding the quoted person, their handle and image, and the quote with its
 * source and creation string; type defaults to quote.
 */
package io.brasarel.sdk.data.extention

import com.google.gson.annotations.SerializedName

/**
 * comment maps to headline and message to formattedText; among the quote fields only image is
 * nullable.
 */
data class SocialPost(
    @SerializedName("url")
    var url: String,
    @SerializedName("type")
    var type: String = "quote",
    @SerializedName("quotePerson")
    var quotePerson: String,
    @SerializedName("quotePersonHandle")
    var quotePersonHandle: String,
    @SerializedName("quote")
    var quote: String,
    @SerializedName("quoteSource")
    var quoteSource: String,
    @SerializedName("image")
    var image: String?,
    @SerializedName("quotePersonImage")
    var quotePersonImage: String,
    @SerializedName("quoteCreated")
    var quoteCreated: String,
    @SerializedName("headline")
    override var comment: String?,
    override var published: Boolean = false,
    @SerializedName("formattedText")
    override var message: String?
) : Post
