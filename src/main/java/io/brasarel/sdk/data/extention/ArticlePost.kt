/*
 * Gson-mapped article post that carries the shared Post fields plus the article's link, title,
 * abstract, source and optional image.
 */
package io.brasarel.sdk.data.extention

import com.google.gson.annotations.SerializedName

/**
 * comment maps to the JSON key headline and message to formattedText; published has no annotation,
 * so Gson uses the field name.
 */
data class ArticlePost(
    @SerializedName("url")
    var url: String,
    @SerializedName("type")
    var type: String = "article",
    @SerializedName("title")
    var title: String,
    @SerializedName("abstract")
    var abstract: String,
    @SerializedName("sourceName")
    var sourceName: String,
    @SerializedName("image")
    var image: String?,
    @SerializedName("headline")
    override var comment: String?,
    override var published: Boolean = false,
    @SerializedName("formattedText")
    override var message: String?
): Post
