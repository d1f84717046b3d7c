/*
 * Holds a shared article's link, title, abstract, source name and optional image URL or file as a
 * Draft, with Gson sending the comment as headline.
 */
package io.brasarel.sdk.sharing.drafts

import com.google.gson.annotations.SerializedName
import java.io.File

/**
 * The type is a var, so it can be reassigned after construction.
 */
data class ArticleDraft(
        @SerializedName("headline")  override val comment: String?,
        @SerializedName("type") override var type: DraftType,

        @SerializedName("url") var url: String,
        @SerializedName("title") var title: String,

        @SerializedName("abstract") var `abstract`: String,

        @SerializedName("sourceName") var source: String,

        @SerializedName("image") var image: String?,

        @SerializedName("imageFile") var imageFile: File?


) : Draft
